/*
 * Runs the account sign-up screen: it builds a view model over an authentication repository, binds
 * it to the layout and wires up the field and button handlers. Both the phone field's Next key and
 * a tap on the date-of-birth field open a date picker. The picker writes the chosen date into the
 * view model and moves focus to the zip field. Submitting refreshes the password warnings and
 * sends the request only when the password fields pass. The result ends in either an error dialog
 * or the navigation screen, started as a fresh task.
 */
package com.lanvoto.roforewards.ui.createaccount

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import butterknife.ButterKnife
import butterknife.OnClick
import com.lanvoto.roforewards.constants.FirebaseConstants
import com.lanvoto.roforewards.repository.AuthenticationRepository
import com.lanvoto.roforewards.repository.cache.AuthenticationCache
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.repository.network.response.UserResponse
import com.lanvoto.roforewards.ui.common.RewardsInfoActivity
import com.lanvoto.roforewards.ui.common.ToolbarActivity
import com.lanvoto.roforewards.ui.navigation.NavigationActivity
import com.lanvoto.roforewards.util.DialogUtil
import com.lanvoto.roforewards.util.FirebaseUtil
import com.lanvoto.roforewards.util.SystemUtil
import com.lanvoto.roforewards.viewmodel.createaccount.CreateAccountViewModel
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.CreateAccountLayoutBinding
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CreateAccountActivity : ToolbarActivity<CreateAccountViewModel>() {

    /**
     * Builds the repository from the shared REST service plus an authentication cache and a
     * user-data cache, both created with this activity as their context.
     */
    override fun createViewModel(): CreateAccountViewModel {
        val circlekVendingApiService = RofoRetrofitService.getRestService()
        val cache = AuthenticationCache(this)
        val userDataCache = UserDataCache(this)
        val repository = AuthenticationRepository(circlekVendingApiService, cache, userDataCache)
        return CreateAccountViewModel(repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning viewModel to the data binding lets the layout's binding expressions read and
        // update the view model's fields.
        val binding = DataBindingUtil.setContentView<CreateAccountLayoutBinding>(this, R.layout.create_account_layout)
        binding.viewModel = viewModel

        // Binding happens after setContentView, so the @OnClick handlers below can attach to views
        // that already exist.
        ButterKnife.bind(this)

        setupUI()
    }

    private fun setupUI() {
        setupToolbar()

        // The listener returns true for every editor action, so the keyboard's default handling
        // never runs; only IME_ACTION_NEXT opens the picker and clears the phone field's focus.
        findViewById<EditText>(R.id.phoneField).setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                this@CreateAccountActivity.showDobPicker()
                view.clearFocus()
            }
            true
        }

        // Tapping the date-of-birth field opens the picker, so the date is chosen from the dialog
        // rather than typed.
        findViewById<EditText>(R.id.dobField).setOnClickListener {
            this@CreateAccountActivity.showDobPicker()
        }
    }

    private fun showDobPicker() {
        // The soft keyboard is hidden first, so it does not stay open behind the date dialog.
        SystemUtil.hideSoftKeyboard(this)
        DialogUtil.showDatePickerDialog(this, object : DialogUtil.DatePickerListener {
            override fun clickedDate(dateString: String) {
                Timber.d("clicked date!")
                // The date is stored as the string the dialog passes back, and focus then moves to
                // the zip field to continue the form.
                viewModel.dobString = dateString
                findViewById<EditText>(R.id.zipField).requestFocus()
            }
        })
    }

    @OnClick(R.id.infoButton)
    internal fun clickedInfoButton() {
        Timber.d("clicked info button!")
        startActivity(Intent(activity, RewardsInfoActivity::class.java))
    }

    @OnClick(R.id.submitButton)
    internal fun clickedSubmitButton() {
        // Warnings are refreshed on every press, so the layout shows the current password state
        // even when no request is sent.
        viewModel.updatePasswordValidationWarnings()
        if (viewModel.arePasswordFieldsValid()) {
            submitCreateAccountRequest()
        }
    }

    private fun submitCreateAccountRequest() {
        // The dialog stays up until onSuccess or onError dismisses it; each path dismisses it
        // before showing anything else.
        val progressDialog = DialogUtil.getProgressDialog(this, R.string.createaccount_progress_dialog_text)
        progressDialog.show()

        // The request runs on a new background thread, and results are delivered on the main
        // thread, so the dialogs and activity starts run where UI work is allowed.
        viewModel.getCreateAccountObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: SingleObserver<UserResponse> {
                    override fun onSubscribe(d: Disposable) { disposables.add(d) }

                    override fun onSuccess(userResponse: UserResponse) {
                        progressDialog.dismiss()
                        // A response that arrives can still fail sign-up; in that case its
                        // errorCode picks the message shown, and no analytics event is sent.
                        if (!userResponse.hasValidAuthenticationCredentials()) {
                            val errorCode = userResponse.errorCode
                            DialogUtil.showNetworkError(activity, errorCode)
                        } else {
                            FirebaseUtil.sendEvent(activity, FirebaseConstants.SUBMITTED_CREATE_ACCOUNT)
                            showLoggedInView()
                        }
                    }

                    // Failures without a response show the generic network error with no code.
                    override fun onError(e: Throwable) {
                        progressDialog.dismiss()
                        DialogUtil.showNetworkError(activity)
                    }
                })
    }

    fun showLoggedInView() {
        val intent = Intent(activity, NavigationActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK empties the existing back stack, so pressing Back in
        // the navigation screen cannot return to account creation.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
}
