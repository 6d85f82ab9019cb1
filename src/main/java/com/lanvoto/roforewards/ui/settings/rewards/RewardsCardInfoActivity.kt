/*
 * Shows the rewards card settings screen. It binds a view model, built over an authentication
 * repository, to a data-binding layout, draws the loyalty card number as a barcode, and wires the
 * button clicks through ButterKnife. The register-physical-card and report-lost-or-stolen actions
 * each show a progress dialog and run a view model Single on a new thread, observed on the main
 * thread. On success, each rebinds the view model and redraws the barcode so the screen shows the
 * updated user. Wallet readiness and whether a given package is installed are pushed into the view
 * model during onCreate, and two binding adapters turn enum values into label and error text.
 */
package com.lanvoto.roforewards.ui.settings.rewards

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil

import butterknife.ButterKnife
import butterknife.OnClick

import com.lanvoto.roforewards.constants.AppConstants
import com.lanvoto.roforewards.constants.FirebaseConstants
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.AuthenticationRepository
import com.lanvoto.roforewards.repository.cache.AuthenticationCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.repository.network.response.UserResponse
import com.lanvoto.roforewards.ui.common.RewardsInfoActivity
import com.lanvoto.roforewards.ui.common.ToolbarActivity
import com.lanvoto.roforewards.ui.common.WebViewWithHistoryActivity
import com.lanvoto.roforewards.util.BarcodeUtil
import com.lanvoto.roforewards.util.DialogUtil
import com.lanvoto.roforewards.util.FirebaseUtil
import com.lanvoto.roforewards.viewmodel.settings.rewards.RewardsCardInfoViewModel
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.SettingsRewardsLayoutBinding

import io.reactivex.MaybeObserver
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

import timber.log.Timber

class RewardsCardInfoActivity : ToolbarActivity<RewardsCardInfoViewModel>(), AddToGoogleWallet {

    /**
     * Set in onCreate; later rebinds use a safe call, so they do nothing while this is null.
     */
    var binding: SettingsRewardsLayoutBinding? = null

    /**
     * Builds a new repository chain on each call, with this activity as the cache's context.
     */
    override fun createViewModel(): RewardsCardInfoViewModel =
        RewardsCardInfoViewModel(
            AuthenticationRepository(
                RofoRetrofitService.getRestService(),
                AuthenticationCache(this)
            )
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before ButterKnife.bind, because the click handlers are attached to views
        // from the inflated layout.
        binding = DataBindingUtil.setContentView(this, R.layout.settings_rewards_layout)
        binding?.setViewModel(viewModel)

        ButterKnife.bind(this)

        // The callback's boolean goes straight into the view model's ready flag; when it fires
        // depends on checkGooglePayStatus, so the flag may be set after setupUI has run.
        checkGooglePayStatus(this) {
            viewModel.googlePayReady = it
        }

        val pm = packageManager

        // Flag 0 asks only for basic package info; availability is true only when some installed
        // package name equals the fixed string exactly.
        val installed = pm.getInstalledPackages(0)
        viewModel.googlePayAvailable = installed
            .any { it.packageName == "com.google.android.apps.walletnfcrel" }

        setupUI()
    }

    private fun setupUI() {
        setupToolbar()

        // update barcode
        if (UserSingleton.isValid && UserSingleton.loyaltyCardNumber != null)
            updateBarcode()
    }

    /**
     * Also called after a successful register or report. It rereads the card number from
     * UserSingleton each time, so a changed number gets a new barcode; an empty number or a
     * missing image view skips drawing.
     */
    fun updateBarcode() {
        val cardNumber = UserSingleton.loyaltyCardNumber
        if (cardNumber != null && cardNumber.isNotEmpty() && findViewById<View>(R.id.rewardsBarcodeImage) != null) {
            // Posting to the view's queue delays generation until after layout, so the width and
            // height read next are measured sizes rather than zero when this is first reached from
            // onCreate.
            findViewById<View>(R.id.rewardsBarcodeImage).post { doGenerateBarcode(cardNumber) }
        }
    }

    private fun doGenerateBarcode(cardNumber: String) {
        // The image is hidden and the progress indicator shown until the generator reports back;
        // only onSuccess makes the image visible again.
        findViewById<View>(R.id.rewardsBarcodeImage).visibility = View.INVISIBLE
        findViewById<View>(R.id.rewardsBarcodeProgress).visibility = View.VISIBLE
        findViewById<View>(R.id.rewardsBarcodeProgress).animate()

        // The bitmap is requested at the view's current pixel size, for example a 600 by 200 view
        // gives a 600 by 200 request.
        val barcodeWidth = findViewById<View>(R.id.rewardsBarcodeImage).width
        val barCodeHeight = findViewById<View>(R.id.rewardsBarcodeImage).height

        // run on background thread
        BarcodeUtil.getBarcodeGeneratorMaybe(cardNumber, barcodeWidth, barCodeHeight)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<Bitmap> {

                override fun onSubscribe(d: Disposable) { disposables.add(d) }

                override fun onSuccess(barcode: Bitmap) {
                    Timber.d("set barcode!")
                    (findViewById<View>(R.id.rewardsBarcodeImage) as ImageView).setImageBitmap(barcode)

                    findViewById<View>(R.id.rewardsBarcodeImage).visibility = View.VISIBLE
                    findViewById<View>(R.id.rewardsBarcodeProgress).visibility = View.INVISIBLE
                }

                // On failure only the progress indicator is hidden, so the image view stays
                // invisible.
                override fun onError(e: Throwable) {
                    findViewById<View>(R.id.rewardsBarcodeProgress).visibility = View.INVISIBLE
                    Timber.d("Error generating barcode!")
                }

                override fun onComplete() {
                    Timber.d("Finished generating barcode!")
                }
            })
    }

    /**
     * try to register physical card
     */
    @OnClick(R.id.registerPhysicalButton)

    internal fun registerPhysicalCardClicked() {
        // The same dialog is dismissed on both the success path and the error path below.
        val progressDialog = DialogUtil.getProgressDialog(this, R.string.settings_rewards_register_card_progress_message)

        progressDialog.show()

        viewModel.registerPhysicalCardSingle
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<UserResponse> {

                override fun onSubscribe(d: Disposable) { disposables.add(d) }

                override fun onSuccess(userResponse: UserResponse) {
                    progressDialog.dismiss()

                    val errorCode = userResponse.errorCode
                    // A response with a non-null error code counts as a failure even though the
                    // Single succeeded, and that code is passed to the error dialog.
                    if (errorCode != null)
                        DialogUtil.showNetworkError(activity, errorCode)
                    else {
                        // Rebinding refreshes every bound view from the view model after the card
                        // change, then the entry field is reset to empty before the barcode is
                        // redrawn.
                        binding?.setViewModel(viewModel)

                        viewModel.rewardsCardNumberEntry = "" // clear entry
                        updateBarcode()

                        showSuccess(R.string.settings_rewards_register_card_success)
                    }
                }

                override fun onError(e: Throwable) {
                    progressDialog.dismiss()
                    DialogUtil.showNetworkError(activity)
                }
            })
    }

    /**
     * Shows a dialog with the shared success title and the given message.
     */
    fun showSuccess(messageResId: Int) {
        DialogUtil.showDialog(activity, R.string.success_title, messageResId)
    }

    /**
     * Report the rewards card as lost or stolen
     */
    @OnClick(R.id.reportButton)
    internal fun reportLostOrStolen() {
        // The lost-or-stolen request is sent only from inside this listener, which runs after the
        // warning dialog, so nothing is sent just by opening the dialog.
        DialogUtil.showDialog(this,
            R.string.settings_rewards_report_warning_title,
            R.string.settings_rewards_report_warning_message,
            R.string.dialog_yes_button,
            R.string.dialog_cancel_button,

            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                        // wait to return
                        val progressDialog = DialogUtil.getProgressDialog(activity, R.string.settings_rewards_report_progress_message)

                        progressDialog.show()

                        viewModel.lostOrStolenSingle
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : SingleObserver<UserResponse> {

                                override fun onSubscribe(d: Disposable) { disposables.add(d) }

                                override fun onSuccess(userResponse: UserResponse) {
                                    progressDialog.dismiss()

                                    val errorCode = userResponse.errorCode
                                    if (errorCode != null)
                                        DialogUtil.showNetworkError(activity, errorCode)
                                    else {
                                        // The analytics event is sent only when the response has
                                        // no error code.
                                        FirebaseUtil.sendEvent(activity, FirebaseConstants.SUBMITTED_LOST_CARD)

                                        binding?.setViewModel(viewModel)
                                        updateBarcode()

                                        showSuccess(R.string.settings_rewards_report_success_message)
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    progressDialog.dismiss()
                                    DialogUtil.showNetworkError(activity)
                                }
                        })
                    }
                })
    }

    /**
     * User wants help
     */
    @OnClick(R.id.infoButton)
    internal fun clickedInfoButton() {
        Timber.d("clicked info button!")
        // Opens the rewards info screen with no extras.
        startActivity(Intent(activity, RewardsInfoActivity::class.java))
    }

    /**
     * Clicked to display the Digital Card
     */
    @OnClick(R.id.generateDigitalCardButton)
    internal fun generateDigitalCardClicked() {
        Timber.d("generate digital clicked!")
    }

    /**
     * Clicked to view the RoFo Pay settings / register page
     */
    @OnClick(R.id.rofoPaySettingsButton)
    internal fun rofoPaySettingsClicked() {
        FirebaseUtil.sendEvent(this, FirebaseConstants.VIEWED_ROFO_PAY)

        // The view model's enabled flag chooses between two fixed pages: enabled opens the first,
        // otherwise the second.
        val url =
        if (viewModel.isRofoPayEnabled) {
            "https://myzipline.biz/lanvoto"
        } else {
                AppConstants.ROFO_PAY_URL
        }
        val intent = Intent(activity, WebViewWithHistoryActivity::class.java)
        // The title comes from resources, and the chosen page is passed under its own string key.
        intent.putExtra(AppConstants.EXTRA_WEBVIEW_TITLE, getString(R.string.settings_rewards_rofo_pay_webview_title))
        intent.putExtra(AppConstants.EXTRA_WEBVIEW_URL, url)
        startActivity(intent)
    }

    /**
     * Clicked to add the card to the Google Pay wallet
     */
    @OnClick(R.id.adddToWalletButton)
    internal fun addToWalletClicked() {
        // Delegates to the AddToGoogleWallet interface, with this activity as the caller.
        addToGooglePayWallet(this)
    }

    /**
     * Listen for activity result!
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded, whatever its request code, so the wallet handler must check
        // the code itself.
        handleGooglePayAddToWallet(activity, requestCode, resultCode, data)
    }

    object CustomBindingUtil {

        // Set the card's type label
        @BindingAdapter("rewardsTypeState")
        @JvmStatic
        fun setCardStateText(textView: TextView, cardState: UserSingleton.CardState) {
            // Only DIGITAL and PHYSICAL change the label; any other state leaves the existing text
            // and background untouched.
            if (cardState === UserSingleton.CardState.DIGITAL) {
                textView.setText(R.string.settings_rewards_card_type_digital)
                textView.setBackgroundResource(R.drawable.background_green_rounded_corners)
            } else if (cardState === UserSingleton.CardState.PHYSICAL) {
                textView.setText(R.string.settings_rewards_card_type_physical)
                textView.setBackgroundResource(R.drawable.background_blue_rounded_corners)
            }
        }

        @BindingAdapter("rewardsValidationError")
        @JvmStatic
        fun setCardValidationError(textView: TextView, cardValidationError: RewardsCardInfoViewModel.CardValidationError) {
            val context = textView.context

            // Starts empty, so any value other than TOO_SHORT or TOO_LONG clears the message; for
            // example, a valid entry shows no error text.
            var errorMessage = ""
            if (cardValidationError === RewardsCardInfoViewModel.CardValidationError.TOO_SHORT)
                errorMessage = context.getString(R.string.settings_rewards_card_number_too_short)
            else if (cardValidationError === RewardsCardInfoViewModel.CardValidationError.TOO_LONG)
                errorMessage = context.getString(R.string.settings_rewards_card_number_too_long)

            textView.text = errorMessage
        }
    }

    companion object {
        internal var SUPPORTED_METHODS: List<Int> = listOf(
            1,
            2
        )

        const val SAVE_TO_ANDROID = 888
    }
}
