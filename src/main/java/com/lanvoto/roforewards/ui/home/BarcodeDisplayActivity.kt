/*
 * Displays the user's loyalty card number as a barcode image and raises this window's brightness
 * while it is visible. onStart saves the system brightness, sets the window to full brightness and
 * schedules barcode generation. onStop restores the saved level. The bitmap is built by
 * BarcodeUtil on a background scheduler at the image view's measured size, with a progress bar
 * shown in its place until a result arrives. Tapping the background closes the screen.
 */
package com.lanvoto.roforewards.ui.home

import android.content.ContentResolver
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import butterknife.ButterKnife
import butterknife.OnClick

import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.util.BarcodeUtil
import com.lanvoto.roforewards.viewmodel.home.BarcodeDialogViewModel
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.BarcodeDisplaySheetDialogBinding

import io.reactivex.MaybeObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class BarcodeDisplayActivity : AppCompatActivity() {
    val viewModel = BarcodeDialogViewModel()
    /**
     * Holds the system brightness on its 0–255 scale, read in setFullBrightness; while it is null,
     * restoring is skipped.
     */
    var userBrightness: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: BarcodeDisplaySheetDialogBinding = DataBindingUtil.setContentView(this, R.layout.barcode_display_sheet_dialog)
        binding.viewModel = viewModel
        // Binding after setContentView lets ButterKnife wire the @OnClick handler to the inflated
        // backgroundLayout.
        ButterKnife.bind(this)
    }

    override fun onStart() {
        super.onStart()
        // Because of the onStart/onStop pairing, brightness is raised each time the screen becomes
        // visible and restored each time it stops.
        setFullBrightness()
        updateBarcode()
    }

    override fun onStop() {
        super.onStop()
        setBackToOriginalBrightness()
    }

    @OnClick(R.id.backgroundLayout)
    fun backgroundClicked() {
        finish()
    }

    /**
     * Only this window's brightness override changes; the system setting is read but never
     * written. If the read throws, the window is left as it was and only a log line is written.
     */
    fun setFullBrightness() {
        val contentResolver: ContentResolver? = contentResolver
        if (contentResolver != null) {
            try {
                userBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
                val lp = this.getWindow().attributes
                // BRIGHTNESS_OVERRIDE_FULL is 1.0, the highest value a window brightness override
                // accepts.
                lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                this.getWindow().attributes = lp
            } catch (e: Exception) {
                Timber.d("Error setting brightness to manual mode!")
            }
        }
    }

    fun setBackToOriginalBrightness() {
        val currentUserBrightness: Int? = userBrightness
        if (currentUserBrightness != null) {
            val lp = this.getWindow().attributes
            // Converts the saved 0–255 value to the window's 0.0–1.0 scale; for example, a saved
            // value of 128 becomes 128 / 255 ≈ 0.50.
            lp.screenBrightness = currentUserBrightness / 255f;
            window.attributes = lp;
        }
    }

    /**
     * Generation needs a non-empty card number and the image view. post defers the work until
     * after layout, so the view's width and height are already measured when they are read.
     */
    fun updateBarcode() {
        val currentCardNumber = UserSingleton.loyaltyCardNumber
        if (currentCardNumber != null && currentCardNumber.length > 0 && findViewById<ImageView>(R.id.rewardsBarcodeImage) != null) {
            findViewById<ImageView>(R.id.rewardsBarcodeImage).post {
                doGenerateBarcode(currentCardNumber)
            }
        }
    }

    /**
     * Hides the image and shows the progress bar, builds the bitmap on the computation scheduler
     * at the image's size, and handles the result on the main thread.
     */
    private fun doGenerateBarcode(currentCardNumber: String) {
        findViewById<ImageView>(R.id.rewardsBarcodeImage).visibility = View.INVISIBLE
        findViewById<ProgressBar>(R.id.rewardsBarcodeProgress).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.rewardsBarcodeProgress).animate()
        BarcodeUtil.getBarcodeGeneratorMaybe(currentCardNumber, findViewById<ImageView>(R.id.rewardsBarcodeImage).width, findViewById<ImageView>(R.id.rewardsBarcodeImage).height)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MaybeObserver<Bitmap> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onComplete() {
                        Timber.d("Finished generating barcode!")
                    }

                    // Shows the finished barcode and hides the progress bar.
                    override fun onSuccess(bitmap: Bitmap) {
                        Timber.d("set barcode!")
                        findViewById<ImageView>(R.id.rewardsBarcodeImage).setImageBitmap(bitmap)
                        findViewById<ImageView>(R.id.rewardsBarcodeImage).visibility = View.VISIBLE
                        findViewById<ProgressBar>(R.id.rewardsBarcodeProgress).visibility = View.INVISIBLE
                    }

                    // On failure the progress bar is hidden but the image stays invisible, so no
                    // barcode is shown.
                    override fun onError(e: Throwable) {
                        Timber.d("Error generating barcode!")
                        findViewById<ProgressBar>(R.id.rewardsBarcodeProgress).visibility = View.INVISIBLE
                    }
                })
    }
}
