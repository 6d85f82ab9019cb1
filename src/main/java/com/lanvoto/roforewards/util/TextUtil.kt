/*
 * Binding adapter for the titleHtmlTextPoints attribute: it places the points string into a string
 * resource and shows the result as parsed HTML.
 */
package com.lanvoto.roforewards.util

import android.text.Html
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.brasalor.LanvoTo4.R

object TextUtil {

    // BINDING METHODS

    @BindingAdapter("titleHtmlTextPoints")
    @JvmStatic
    fun setHtmlTextPoints(textView: TextView, numPoints: String) {
        val text = textView.resources.getString(R.string.rewards_header_points_html_text, numPoints)
        textView.text = Html.fromHtml(text)
    }

}
