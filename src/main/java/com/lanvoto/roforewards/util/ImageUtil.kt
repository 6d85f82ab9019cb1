/*
 * Loads remote images into ImageViews with Glide. The first three methods are data-binding
 * adapters for layout attributes, and the promo loader is called from code.
 */
package com.lanvoto.roforewards.util

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.lanvoto.roforewards.ui.common.TopCropImageView
import com.brasalor.LanvoTo4.R
import kotlin.jvm.JvmStatic
import timber.log.Timber

object ImageUtil {
    @BindingAdapter("imageUrl")
    @JvmStatic fun loadImage(view: ImageView, imageUrl: String) {
        Timber.d("trying to load image url: $imageUrl")

        GlideApp.with(view)
            .load(imageUrl)
            .override(view.width, 0)
            .placeholder(R.drawable.img_placeholder)
            .dontTransform()
            .into(view)
    }

    @BindingAdapter("imageUrlFitHeight")
    @JvmStatic fun loadImageFitHeight(view: ImageView, imageUrl: String) {
        Timber.d("trying to load image url: $imageUrl")

        GlideApp.with(view)
            .load(imageUrl)
            .override(0, view.height)
            .placeholder(R.drawable.img_placeholder)
            .dontTransform()
            .into(view)
    }

    @BindingAdapter("rewardImageUrl")
    @JvmStatic fun loadRewardImage(view: ImageView, imageUrl: String) {
        Timber.d("trying to load image url: $imageUrl")

        GlideApp.with(view)
            .load(imageUrl)
            .placeholder(R.drawable.ic_addreward)
            .override(view.width, 0)
            .dontTransform()
            .into(view)
    }

    @JvmStatic fun loadPromoImage(view: TopCropImageView, imageUrl: String) {
        Timber.d("trying to load promo image url: $imageUrl")

        GlideApp.with(view)
            .load(imageUrl)
            .placeholder(R.drawable.img_homebg_placeholder_combined)
            .override(view.width, 0)
            .dontTransform()
            .into(view)
    }
}
