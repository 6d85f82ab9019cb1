/*
 * Builds the settings screen as a list whose rows depend on whether a user is logged in, and sends
 * each tapped row to its screen. createViewModel puts the rows together from UserSingleton's state
 * and the user's age, setupRecyclerView hands them to the adapter, and its click listener branches
 * on each row's type. Sign-out first asks for confirmation, shows a progress dialog while the
 * viewmodel's logout completable clears the login cache, then always invalidates UserSingleton and
 * restarts at the login screen in a fresh task.
 */
package com.lanvoto.roforewards.ui.settings

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvoto.roforewards.constants.AppConstants
import com.lanvoto.roforewards.constants.FirebaseConstants
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.cache.AuthenticationCache
import com.lanvoto.roforewards.ui.common.BottomNavigationImplementer
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModelFragment
import com.lanvoto.roforewards.ui.help.HelpActivity
import com.lanvoto.roforewards.ui.login.LoginActivity
import com.lanvoto.roforewards.ui.settings.accountinfo.AccountInfoActivity
import com.lanvoto.roforewards.ui.settings.changepassword.ChangePasswordActivity
import com.lanvoto.roforewards.ui.settings.notifications.NotificationActivity
import com.lanvoto.roforewards.ui.settings.rewards.RewardsCardInfoActivity
import com.lanvoto.roforewards.ui.settings.tobacco.TobaccoActivity
import com.lanvoto.roforewards.ui.webview.WebViewActivity
import com.lanvoto.roforewards.util.DateUtil
import com.lanvoto.roforewards.util.DialogUtil
import com.lanvoto.roforewards.util.FirebaseUtil
import com.lanvoto.roforewards.viewmodel.settings.SettingsItemViewModel
import com.lanvoto.roforewards.viewmodel.settings.SettingsViewModel
import com.brasalor.LanvoTo4.R
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SettingsFragment : ViewModelFragment<SettingsViewModel>(), BottomNavigationImplementer
{
    override fun createViewModel(): SettingsViewModel
    {
        // Rows are shown in the order they are added, and argument-less SettingsItemViewModel
        // entries are placed between the groups. Example: a valid user aged 30 gets 13 entries
        // (account, card, blank, password, notifications, tobacco, blank, help, terms, privacy,
        // blank, sign out, blank); the same user at 20 gets 12; a logged-out user gets 6 (help,
        // terms, privacy, blank, sign in, blank).
        val listItems = ArrayList<SettingsItemViewModel>()

        val accountInfoSettingsItem = SettingsItemViewModel(SettingsItemViewModel.SettingItemType.ACCOUNT_INFO, getString(R.string.settings_account_info))
        val rewardsCardSettingsItem = SettingsItemViewModel(SettingsItemViewModel.SettingItemType.REWARDS_CARD_INFO, getString(R.string.settings_rewards_card_info))
        val changePasswordSettingsItem = SettingsItemViewModel(SettingsItemViewModel.SettingItemType.CHANGE_PASSWORD, getString(R.string.settings_change_password))
        val notificationsSettingsItem = SettingsItemViewModel(SettingsItemViewModel.SettingItemType.NOTIFICATIONS, getString(R.string.settings_notifications))
        val tobaccoSettingsItem = SettingsItemViewModel(SettingsItemViewModel.SettingItemType.TOBACCO, getString(R.string.settings_tobacco))
        val helpSettingsItem = SettingsItemViewModel(SettingsItemViewModel.SettingItemType.HELP, getString(R.string.settings_help))
        val tosSettingsItem = SettingsItemViewModel(SettingsItemViewModel.SettingItemType.TERMS_OF_SERVICE, getString(R.string.settings_tos))
        val privacyPolicySettingsItem = SettingsItemViewModel(SettingsItemViewModel.SettingItemType.PRIVACY_POLICY, getString(R.string.settings_privacy_policy))
        val signOutSettingsItem = SettingsItemViewModel(SettingsItemViewModel.SettingItemType.SIGN_OUT, getString(R.string.settings_sign_out))
        // The sign-in row uses the SIGN_OUT type, so tapping it runs attemptLogout, which goes
        // straight to the login screen when no user is valid.
        val signInSettingsItem = SettingsItemViewModel(SettingsItemViewModel.SettingItemType.SIGN_OUT, getString(R.string.settings_sign_in_or_create_account))

        if (UserSingleton.isValid)
        {
            listItems.add(accountInfoSettingsItem)
            listItems.add(rewardsCardSettingsItem)
            listItems.add(SettingsItemViewModel())
            listItems.add(changePasswordSettingsItem)
            listItems.add(notificationsSettingsItem)

            if (shouldSeeTobaccoCell())
            {
                listItems.add(tobaccoSettingsItem)
            }

            listItems.add(SettingsItemViewModel())
        }

        listItems.add(helpSettingsItem)
        listItems.add(tosSettingsItem)
        listItems.add(privacyPolicySettingsItem)

        listItems.add(SettingsItemViewModel())
        if (UserSingleton.isValid){
            listItems.add(signOutSettingsItem)
        }
        else{
            listItems.add(signInSettingsItem)
        }
        listItems.add(SettingsItemViewModel())
        // activity!! throws if the fragment is not attached when the viewmodel is created.
        val cache = AuthenticationCache(activity!!)

        return SettingsViewModel(cache, listItems)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return layoutInflater.inflate(R.layout.settings_layout, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // The list is set up only here, because setupRecyclerView looks up the list with
        // requireView, which throws before a view exists.
        setupRecyclerView()
    }

    private fun setupRecyclerView()
    {
        val listAdapter = SettingsRecyclerAdapter(viewModel.listItems, object: SettingsRecyclerAdapter.SettingsClickListener
        {
            override fun onClick(viewModel: SettingsItemViewModel)
            {
                Timber.d("Clicked: " + viewModel.title)

                // Types with no branch here, such as the blank entries' types, fall to the empty
                // else branch, so tapping them does nothing.
                when (viewModel.type)
                {
                    SettingsItemViewModel.SettingItemType.TERMS_OF_SERVICE ->
                    {
                        showTerms()
                    }
                    SettingsItemViewModel.SettingItemType.PRIVACY_POLICY ->
                    {
                        showPrivacyPolicy()
                    }
                    SettingsItemViewModel.SettingItemType.SIGN_OUT ->
                    {
                        attemptLogout()
                    }
                    SettingsItemViewModel.SettingItemType.HELP ->
                    {
                        showHelp()
                    }
                    SettingsItemViewModel.SettingItemType.CHANGE_PASSWORD ->
                    {
                        showChangePassword()
                    }
                    SettingsItemViewModel.SettingItemType.ACCOUNT_INFO ->
                    {
                        showAccountInfo()
                    }
                    SettingsItemViewModel.SettingItemType.REWARDS_CARD_INFO ->
                    {
                        showRewardsInfo()
                    }
                    SettingsItemViewModel.SettingItemType.NOTIFICATIONS ->
                    {
                        showNotificationsSettings()
                    }
                    SettingsItemViewModel.SettingItemType.TOBACCO ->
                    {
                        showTobaccoSettings()
                    }
                    else ->
                    {
                    }
                }
            }

        })

        requireView().findViewById<RecyclerView>(R.id.settingsRecyclerView).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.settingsRecyclerView).adapter = listAdapter
    }

    override fun getTitle(context: Context): String?
    {
        return context.getString(R.string.nav_settings)
    }

    // A logged-out user skips the confirmation dialog and the cache clearing and goes straight to
    // the login screen.
    fun attemptLogout()
    {
        if (!UserSingleton.isValid)
        {
            returnToLoginScreen()
            return
        }

        // Only the OK button's listener starts the logout; cancelling leaves the user logged in.
        DialogUtil.showDialog(activity!!, null, R.string.signout_text, R.string.dialog_ok_button, R.string.dialog_cancel_button, DialogInterface.OnClickListener
        { _, _ ->
            val progDialog: ProgressDialog = DialogUtil.getProgressDialog(activity!!, R.string.settings_logout_progress_message)
            progDialog.show()

            // Logout runs on a new background thread with callbacks on the main thread, so the
            // progress dialog is dismissed on the UI thread.
            viewModel.logoutObservable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : CompletableObserver
                    {
                        override fun onComplete()
                        {
                            //Log the user out
                            progDialog.dismiss()
                            returnToLoginScreen()
                        }

                        // An error is only logged, and the user is still taken to the login
                        // screen, so a failed cache clear never leaves them stuck on settings.
                        override fun onError(p0: Throwable)
                        {
                            Timber.w("Error clearing login cache!")

                            progDialog.dismiss()
                            returnToLoginScreen()
                        }

                        override fun onSubscribe(p0: Disposable)
                        {
                        }
                    })
        })
    }


    fun showAccountInfo()
    {
        val accountInfoIntent = Intent(activity, AccountInfoActivity::class.java)
        startActivity(accountInfoIntent)
    }

    fun showRewardsInfo()
    {
        val rewardsCardInfoIntent = Intent(activity, RewardsCardInfoActivity::class.java)
        startActivity(rewardsCardInfoIntent)
    }

    fun showChangePassword()
    {

        val changePasswordIntent = Intent(activity, ChangePasswordActivity::class.java)
        startActivity(changePasswordIntent)
    }

    fun showNotificationsSettings()
    {

        val notificationIntent = Intent(activity, NotificationActivity::class.java)
        startActivity(notificationIntent)
    }

    fun showTobaccoSettings()
    {
        val tobaccoIntent = Intent(activity, TobaccoActivity::class.java)
        startActivity(tobaccoIntent)
    }

    fun showPrivacyPolicy()
    {
        val webViewIntent = Intent(activity, WebViewActivity::class.java)
        // WebViewActivity receives the page path as a string and the title as a string resource
        // id, an Int, not as text.
        webViewIntent.putExtra(WebViewActivity.EXTRA_PATH, "/info/privacyPolicy")
        webViewIntent.putExtra(WebViewActivity.EXTRA_TITLE, R.string.privacypolicy_title)
        startActivity(webViewIntent)
    }

    fun showTerms()
    {
        val webViewIntent = Intent(activity, WebViewActivity::class.java)
        webViewIntent.putExtra(WebViewActivity.EXTRA_PATH, "/info/termsOfService")
        webViewIntent.putExtra(WebViewActivity.EXTRA_TITLE, R.string.terms_title)
        startActivity(webViewIntent)
    }

    fun showHelp()
    {
        // The analytics event is sent before the help screen opens, on every tap.
        FirebaseUtil.sendEvent(activity!!, FirebaseConstants.HELP_VIEWED)
        val helpIntent = Intent(activity, HelpActivity::class.java)
        startActivity(helpIntent)
    }

    fun returnToLoginScreen()
    {
        // The singleton is invalidated before the login screen starts, so that screen sees no
        // logged-in user.
        UserSingleton.invalidate()
        val loginIntent = Intent(activity, LoginActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every earlier activity, so Back cannot return
        // to the settings screens once logged out.
        loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(loginIntent)
    }

    fun shouldSeeTobaccoCell():Boolean{

        // The age comes from the date-of-birth string. An age of 21 or more shows the tobacco row:
        // 21 gives true, 20 gives false.
        if(DateUtil.getAge(UserSingleton.dobString) >= AppConstants.TOBACCO_REWARDS_AGE_LIMIT)
            return true
        else
            return false

    }

    companion object
    {
        // The fragment takes no arguments; it reads everything it needs from UserSingleton when
        // its viewmodel is created.
        fun newInstance(): SettingsFragment
        {
            return SettingsFragment()
        }
    }
}
