// Settings list, sign out / sign in, account info, change password, rewards
// card, e-mail alerts, tobacco opt-in, help/terms/privacy and the browser with history, push; then
// the rules they rest on (rows by age, account info submit rule, password rules, card numbers).
package com.lanvoto.roforewards.ui

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brasalor.LanvoTo4.R
import com.google.android.gms.wallet.PaymentsClient
import com.google.firebase.messaging.FirebaseMessagingService
import com.lanvoto.roforewards.AppTestSupport
import com.lanvoto.roforewards.AppTestSupport.launch
import com.lanvoto.roforewards.AppTestSupport.nextStarted
import com.lanvoto.roforewards.AppTestSupport.shownTexts
import com.lanvoto.roforewards.AppTestSupport.signIn
import com.lanvoto.roforewards.AppTestSupport.waitUntil
import com.lanvoto.roforewards.constants.AppConstants
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.cache.AuthenticationCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.repository.network.request.LoginRequest
import com.lanvoto.roforewards.service.RofoFirebaseMessagingService
import com.lanvoto.roforewards.ui.common.WebViewWithHistoryActivity
import com.lanvoto.roforewards.ui.help.HelpActivity
import com.lanvoto.roforewards.ui.login.LoginActivity
import com.lanvoto.roforewards.ui.navigation.NavigationActivity
import com.lanvoto.roforewards.ui.settings.accountinfo.AccountInfoActivity
import com.lanvoto.roforewards.ui.settings.changepassword.ChangePasswordActivity
import com.lanvoto.roforewards.ui.settings.notifications.NotificationActivity
import com.lanvoto.roforewards.ui.settings.rewards.RewardsCardInfoActivity
import com.lanvoto.roforewards.ui.settings.tobacco.TobaccoActivity
import com.lanvoto.roforewards.ui.splash.SplashActivity
import com.lanvoto.roforewards.ui.webview.WebViewActivity
import com.lanvoto.roforewards.util.PrefUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun str(id: Int) = app.getString(id)

    @Before fun setUp() = AppTestSupport.reset()
    @After fun tearDown() { PaymentsClient.readyToPay = false }

    /**
     * Opens the settings tab and waits for its rows. The loop then takes every activity start that
     * is still queued, so the next nextStarted call in a test returns only what a later tap
     * started.
     */
    private fun openSettings(): NavigationActivity {
        val nav = launch(NavigationActivity::class.java)
        nav.findViewById<View>(R.id.nav_settings).performClick()
        // The qualifier h1200dp gives a tall screen. A RecyclerView only lays out the rows that
        // fit, so this makes every settings row a laid-out child that rows can see.
        waitUntil("the settings list") { rows(nav).isNotEmpty() }
        while (shadowOf(app).nextStartedActivity != null) Unit
        return nav
    }

    /**
     * Lists the laid-out children of the settings list in display order and drops any child that
     * shows no text. Returns an empty list while the list view does not exist yet, which waitUntil
     * in openSettings relies on.
     */
    private fun rows(nav: Activity): List<View> {
        val list = nav.findViewById<RecyclerView>(R.id.settingsRecyclerView) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { shownTexts(it).isNotEmpty() }
    }

    /**
     * Clicks the first row whose only shown text is exactly the given title. first throws if no
     * row matches, so a missing row fails the test here.
     */
    private fun tap(nav: Activity, title: Int) = rows(nav).first { shownTexts(it) == listOf(str(title)) }.performClick()

    /**
     * Waits for the latest dialog to be an AlertDialog that is showing with exactly this message,
     * then returns it. An older dialog with a different message keeps the wait going, so a test
     * can expect several dialogs in a row.
     */
    private fun dialog(message: String): AlertDialog {
        var shown: AlertDialog? = null
        waitUntil("a dialog saying $message") {
            shown = ShadowDialog.getLatestDialog() as? AlertDialog
            shown?.isShowing == true && shown!!.findViewById<TextView>(android.R.id.message)?.text.toString() == message
        }
        return shown!!
    }

    /**
     * Confirms the dialog with this message by clicking its positive button, then runs the main
     * looper so the button's handler takes effect.
     */
    private fun ok(message: String) = click(dialog(message).getButton(AlertDialog.BUTTON_POSITIVE))

    /** A tap, then the main looper runs what it posted (dialog button handlers, click debouncing). */
    private fun click(view: View) { view.performClick(); idle() }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Searches the view tree depth-first from the window's decor view for the first EditText whose
     * hint equals hint. The !! makes the test fail with a NullPointerException when no field has
     * that hint.
     */
    private fun edit(activity: Activity, hint: String): EditText {
        fun find(v: View): EditText? = if (v is EditText && v.hint == hint) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!
    }

    /**
     * Signs in again through the REST service with the fixed password and blocks for the reply.
     * Tests use it to read back what the server stored for that e-mail, not just what the screen
     * shows.
     */
    private fun serverUser(email: String) = RofoRetrofitService.getRestService().login(LoginRequest(email, "password123")).blockingGet()

    @Test fun settingsRowsOpenTheirScreens() {
        signIn()
        val nav = openSettings()
        val screens = listOf(R.string.settings_account_info to AccountInfoActivity::class.java,
            R.string.settings_rewards_card_info to RewardsCardInfoActivity::class.java,
            R.string.settings_change_password to ChangePasswordActivity::class.java,
            R.string.settings_notifications to NotificationActivity::class.java,
            R.string.settings_tobacco to TobaccoActivity::class.java,
            R.string.settings_help to HelpActivity::class.java,
            R.string.settings_tos to WebViewActivity::class.java,
            R.string.settings_privacy_policy to WebViewActivity::class.java)
        // The rows must appear in exactly this order, with sign out last. Any extra, missing or
        // reordered row fails this test.
        assertEquals((screens.map { it.first } + R.string.settings_sign_out).map(::str), rows(nav).flatMap(::shownTexts))
        // Only terms and privacy have a path. For every other row paths[title] is null, so the
        // check below requires that their intent carries no EXTRA_PATH at all.
        val paths = mapOf(R.string.settings_tos to "/info/termsOfService", R.string.settings_privacy_policy to "/info/privacyPolicy")
        for ((title, screen) in screens) {
            tap(nav, title)
            val intent = nextStarted()
            assertEquals(screen.name, intent.component!!.className)
            assertEquals(paths[title], intent.getStringExtra(WebViewActivity.EXTRA_PATH))
        }
    }

    @Test fun signOutThenSignInAsGuest() {
        signIn(keep = true)
        tap(openSettings(), R.string.settings_sign_out)
        ok(str(R.string.signout_text))
        val login = nextStarted()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // assertEquals on the whole flags value means the login intent may carry these two flags
        // and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
        // Signing out must clear both the in-memory user and the cached credentials. Otherwise a
        // later launch could sign back in.
        assertFalse(UserSingleton.isValid)
        assertFalse(AuthenticationCache(app).getCredentialsFromCacheSynchronous().isValid())

        val guest = openSettings()
        // A signed-out user sees only help, terms and privacy, followed by a sign-in row in place
        // of sign out.
        assertEquals(listOf(R.string.settings_help, R.string.settings_tos, R.string.settings_privacy_policy,
            R.string.settings_sign_in_or_create_account).map(::str), rows(guest).flatMap(::shownTexts))
        // Keeps the dialog that was current before the tap. The identity check below proves that
        // signing in from the guest list opens login directly, with no confirmation dialog.
        val lastDialog = ShadowDialog.getLatestDialog()
        tap(guest, R.string.settings_sign_in_or_create_account)
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(ShadowDialog.getLatestDialog() === lastDialog)
    }

    @Test fun tobaccoRowOnlyFromAge21() {
        val today = LocalDate.now()
        // Born exactly 21 years ago today, the user sees the tobacco row. Born one day later,
        // still 20, the user does not. reset clears the first user's state before the second
        // sign-in.
        signIn(dob = today.minusYears(21).toString())
        assertTrue(rows(openSettings()).flatMap(::shownTexts).contains(str(R.string.settings_tobacco)))
        AppTestSupport.reset()
        signIn(dob = today.minusYears(21).plusDays(1).toString())
        assertFalse(rows(openSettings()).flatMap(::shownTexts).contains(str(R.string.settings_tobacco)))
    }

    @Test fun accountInfoSaved() {
        val email = signIn()
        val screen = launch(AccountInfoActivity::class.java)
        // Fields are found by their hint text, so changing a hint in the layout breaks these
        // lookups.
        edit(screen, "First name").setText("Sam")
        edit(screen, "Last name").setText("Ray")
        edit(screen, "Phone").setText("4105550199")
        val submit = screen.findViewById<View>(R.id.submitButton)
        waitUntil("save enabled") { submit.isEnabled }
        click(submit)
        ok(str(R.string.settings_accountinfo_save_success))
        // After the success dialog is confirmed, the screen must be finishing. The server copy and
        // a fresh screen must both show the new values, which proves they were saved.
        assertTrue(screen.isFinishing)
        val saved = serverUser(email)
        assertEquals(listOf("Sam", "Ray", "4105550199"), listOf(saved.firstName, saved.lastName, saved.phoneNumber))
        val again = launch(AccountInfoActivity::class.java)
        assertEquals(listOf("Sam", "Ray", "4105550199"), listOf("First name", "Last name", "Phone").map { edit(again, it).text.toString() })
    }

    @Test fun accountInfoSubmitOnlyWhenFilledAndChanged() {
        signIn()
        val screen = launch(AccountInfoActivity::class.java)
        val submit = screen.findViewById<View>(R.id.submitButton)
        // Sets one field, runs posted work, then reports whether submit is enabled. Each call
        // builds on the fields left by the calls before it.
        fun enabledAfter(hint: String, text: String): Boolean {
            edit(screen, hint).setText(text)
            idle()
            return submit.isEnabled
        }
        // The sequence: nothing edited gives disabled. A new last name gives enabled. An empty
        // phone gives disabled. A filled phone gives enabled again. The test then expects submit
        // disabled once the last name is set to Lee with this phone.
        assertFalse(submit.isEnabled)
        assertTrue(enabledAfter("Last name", "Ray"))
        assertFalse(enabledAfter("Phone", ""))
        assertTrue(enabledAfter("Phone", "4105550100"))
        assertFalse(enabledAfter("Last name", "Lee"))
    }

    @Test fun leavingMidSaveShowsNoResult() {
        signIn()
        val info = Robolectric.buildActivity(AccountInfoActivity::class.java).setup()
        edit(info.get(), "First name").setText("Sam")
        val submit = info.get().findViewById<View>(R.id.submitButton)
        waitUntil("save enabled") { submit.isEnabled }
        // leavingMidRequest is handed the click that starts the save and the teardown that
        // destroys the screen. The check below expects the progress dialog to still be the latest
        // one, so no result dialog may appear after the screen is gone.
        AppTestSupport.leavingMidRequest({ click(submit) }) { info.pause().stop().destroy() }
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog)

        // The same check runs for registering a physical card on the rewards card screen.
        val cardScreen = Robolectric.buildActivity(RewardsCardInfoActivity::class.java).setup()
        val card = cardScreen.get().binding!!
        card.rewardsCardNumberField.setText("555000123")
        waitUntil("register enabled") { card.registerPhysicalButton.isEnabled }
        AppTestSupport.leavingMidRequest({ click(card.registerPhysicalButton) }) { cardScreen.pause().stop().destroy() }
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog)
    }

    /**
     * Fills all three password fields and submits. click already runs the main looper once; the
     * extra idle runs it again before the caller checks the outcome.
     */
    private fun fillPasswords(screen: Activity, current: String, new: String, confirm: String) {
        edit(screen, "Current password").setText(current)
        edit(screen, "New password").setText(new)
        edit(screen, "Confirm new password").setText(confirm)
        click(screen.findViewById(R.id.submitButton))
        idle()
    }

    @Test fun passwordChangedAndNextLaunchUsesIt() {
        val email = signIn(keep = true)
        val screen = launch(ChangePasswordActivity::class.java)
        fillPasswords(screen, "password123", "newpassword1", "newpassword1")
        // keep = true is passed to signIn here. The splash launch below must then reach navigation
        // as the same e-mail after the password has changed.
        ok("Your password has been changed.")
        assertTrue(screen.isFinishing)

        UserSingleton.invalidate()
        // Marks onboarding as seen before the splash screen starts, which this test expects to
        // lead straight to NavigationActivity.
        PrefUtil.setBool(app, "PREF_HAS_SEEN_ONBOARDING", true)
        launch(SplashActivity::class.java)
        assertEquals(NavigationActivity::class.java.name, nextStarted().component!!.className)
        assertEquals(email, UserSingleton.email)
    }

    @Test fun passwordRules() {
        signIn()
        val screen = launch(ChangePasswordActivity::class.java)
        val submit = screen.findViewById<View>(R.id.submitButton)
        idle()
        assertFalse(submit.isEnabled)
        // The length note and the mismatch note are found by position: children 2 and 4 of the new
        // password field's parent. Reordering that layout breaks these lookups.
        val lengthNote = edit(screen, "New password").let { (it.parent as ViewGroup).getChildAt(2) as TextView }
        val mismatch = (lengthNote.parent as ViewGroup).getChildAt(4) as TextView

        // With a 9-character new password, submit is enabled but the length note turns
        // rosso_corsa. A confirm value that differs shows the mismatch note, and the null latest
        // dialog shows no request was sent.
        fillPasswords(screen, "password123", "abcdefghi", "abcdefghi")
        assertTrue(submit.isEnabled)
        assertEquals(app.getColor(R.color.rosso_corsa), lengthNote.currentTextColor)
        fillPasswords(screen, "password123", "abcdefghij", "abcdefghik")
        assertEquals(View.VISIBLE, mismatch.visibility)
        assertNull(ShadowDialog.getLatestDialog())

        // Matching 10-character passwords hide the mismatch note and set the length note back to
        // davy_grey. The wrong current password then comes back as the invalid-credentials dialog.
        fillPasswords(screen, "wrongpassword", "abcdefghij", "abcdefghij")
        assertEquals(View.INVISIBLE, mismatch.visibility)
        assertEquals(app.getColor(R.color.davy_grey), lengthNote.currentTextColor)
        ok(str(R.string.error_invalid_credentials))
    }

    /**
     * Registers a package with this name so the package manager reports it as installed.
     */
    private fun installWalletApp() = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.google.android.apps.walletnfcrel"
        applicationInfo = ApplicationInfo().also { it.packageName = packageName }
    })

    @Test fun rewardsCardRegisterPayWalletReport() {
        signIn()
        installWalletApp()
        // A static flag on PaymentsClient. tearDown sets it back to false so later tests do not
        // inherit it.
        PaymentsClient.readyToPay = true
        val screen = launch(RewardsCardInfoActivity::class.java)
        val card = screen.binding!!
        // A signed-in user with no card sees the digital-card button, and no digital card type is
        // shown yet.
        waitUntil("the no-card state") { card.generateDigitalCardButton.visibility == View.VISIBLE }
        assertFalse(shownTexts(card.root).contains(str(R.string.settings_rewards_card_type_digital)))
        card.rewardsCardNumberField.setText("555000123")
        waitUntil("register enabled") { card.registerPhysicalButton.isEnabled }
        click(card.registerPhysicalButton)
        ok(str(R.string.settings_rewards_register_card_success))
        assertTrue(shownTexts(card.root).contains(str(R.string.settings_rewards_card_type_physical)))
        assertEquals("555000123", UserSingleton.loyaltyCardNumber)

        // Once a card is registered and the flag above is true, the add-to-wallet button appears.
        waitUntil("the wallet button") { card.adddToWalletButton.visibility == View.VISIBLE }
        click(card.adddToWalletButton)
        ok(str(R.string.settings_rewards_save_to_wallet_success))

        click(card.rofoPaySettingsButton)
        val pay = nextStarted()
        assertEquals(WebViewWithHistoryActivity::class.java.name, pay.component!!.className)
        assertEquals("https://secure.paymentcard.com/rofo/index-sample?EST=1", pay.getStringExtra(AppConstants.EXTRA_WEBVIEW_URL))

        // Reporting the card takes two confirmations, a warning and then a success. Afterwards the
        // card shows as digital and the report button is gone.
        click(card.reportButton)
        ok(str(R.string.settings_rewards_report_warning_message))
        ok(str(R.string.settings_rewards_report_success_message))
        assertTrue(shownTexts(card.root).contains(str(R.string.settings_rewards_card_type_digital)))
        assertEquals(View.GONE, card.reportButton.visibility)
    }

    @Test fun rewardsCardNumberChecks() {
        signIn()
        installWalletApp()
        val screen = launch(RewardsCardInfoActivity::class.java)
        val card = screen.binding!!
        // Types a number and returns "ok" when register is enabled; otherwise it returns the error
        // text shown.
        fun enter(number: String): String {
            card.rewardsCardNumberField.setText(number)
            idle()
            return if (card.registerPhysicalButton.isEnabled) "ok" else card.cardNumberErrorText.text.toString()
        }
        // Without the PaymentsClient flag set, the wallet button stays hidden even though the
        // wallet package is installed.
        assertEquals(View.GONE, card.adddToWalletButton.visibility)
        // 8 digits give the too-short error and 10 digits give the too-long error. An empty field
        // shows no error and leaves register disabled. Nine characters enable register, even
        // "12345678x", which is refused only after submitting.
        assertEquals(str(R.string.settings_rewards_card_number_too_short), enter("12345678"))
        assertEquals(str(R.string.settings_rewards_card_number_too_long), enter("1234567890"))
        assertEquals("", enter(""))
        assertEquals("ok", enter("400000001"))
        click(card.registerPhysicalButton)
        // This number passes the field checks but is refused when submitted, with the
        // already-registered error.
        ok(str(R.string.error_card_already_registered))
        assertEquals("ok", enter("12345678x"))
        click(card.registerPhysicalButton)
        ok(str(R.string.error_invalid_card_number))
    }

    @Test fun emailAlertsSavedAndSystemSettingsLink() {
        val email = signIn()
        val screen = launch(NotificationActivity::class.java)
        val switch = screen.findViewById<Switch>(R.id.emailSwitch)
        // The switch starts on for this user. One tap must turn the flag off both in the app's
        // user and on the server.
        assertTrue(switch.isChecked)
        click(switch)
        waitUntil("the e-mail flag saved") { UserSingleton.shouldReceiveEmails == false }
        assertEquals(false, serverUser(email).shouldReceiveEmails)

        click(screen.findViewById(R.id.android_settings_button_view))
        val settings = nextStarted()
        // The button must open the system notification settings for this app's package.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test fun tobaccoOptOutHidesDealsBanner() {
        signIn()
        val nav = launch(NavigationActivity::class.java)
        nav.findViewById<View>(R.id.nav_deals).performClick()
        fun banner() = nav.findViewById<View>(R.id.tobaccoRewardsBanner)?.visibility
        // The deals tab shows the tobacco banner before the opt-out.
        waitUntil("the tobacco banner") { banner() == View.VISIBLE }

        val screen = launch(TobaccoActivity::class.java)
        val switch = screen.findViewById<Switch>(R.id.tobaccoSwitch)
        assertTrue(switch.isChecked)
        click(switch)
        waitUntil("the tobacco flag saved") { UserSingleton.wantsToReceiveTobaccoRewards == false }
        screen.finish()

        // Switching to settings and back to deals makes the deals screen show again. The banner
        // visibility is then read after the opt-out.
        nav.findViewById<View>(R.id.nav_settings).performClick()
        nav.findViewById<View>(R.id.nav_deals).performClick()
        waitUntil("the banner hidden") { banner() == View.GONE }
    }

    @Test fun webPagesAndBrowserHistory() {
        // Returns the last URL the shadow WebView was asked to load. Most screens use
        // R.id.webView; the history browser uses genericWebView.
        fun loaded(activity: Activity, id: Int = R.id.webView) = shadowOf(activity.findViewById<WebView>(id)).lastLoadedUrl
        assertEquals("http://help.example/rewards/#accordionXS-2", loaded(launch(HelpActivity::class.java)))
        val terms = launch(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)
            .putExtra(WebViewActivity.EXTRA_PATH, "/info/termsOfService").putExtra(WebViewActivity.EXTRA_TITLE, R.string.terms_title))
        assertEquals("https://api.example/info/termsOfService", loaded(terms))
        // EXTRA_TITLE is passed as a string resource id, and the activity title must be that
        // string.
        assertEquals(str(R.string.terms_title), terms.title)

        val first = "https://secure.paymentcard.com/rofo/index-sample?EST=1"
        val browser = launch(WebViewWithHistoryActivity::class.java, Intent(app, WebViewWithHistoryActivity::class.java)
            .putExtra(AppConstants.EXTRA_WEBVIEW_TITLE, "RoFo Pay").putExtra(AppConstants.EXTRA_WEBVIEW_URL, first))
        assertEquals(first, loaded(browser, R.id.genericWebView))
        val web = browser.findViewById<WebView>(R.id.genericWebView)
        val engine = shadowOf(web)
        // The shadow WebView keeps no history of its own: do the engine's part for each page.
        fun visited(url: String?) = engine.webViewClient.doUpdateVisitedHistory(web, url, false)
        fun arrows() = listOf(R.id.history_back, R.id.history_forward)
            .map { shadowOf(browser.findViewById<ImageView>(it).drawable).createdFromResId }
        // Two pages are pushed. At the second page, back is enabled and forward is disabled. Going
        // back to the first page swaps them, and going forward restores the first state.
        engine.pushEntryToHistory(first); visited(first)
        engine.pushEntryToHistory("https://secure.paymentcard.com/rofo/next"); visited(web.url)
        assertEquals(listOf(R.drawable.chevron_left, R.drawable.chevron_right_disabled), arrows())
        click(browser.findViewById(R.id.history_back)); visited(web.url)
        assertEquals(first, web.url)
        assertEquals(listOf(R.drawable.chevron_left_disabled, R.drawable.chevron_right), arrows())
        click(browser.findViewById(R.id.history_forward)); visited(web.url)
        assertEquals(listOf(R.drawable.chevron_left, R.drawable.chevron_right_disabled), arrows())
    }

    @Test fun pushMessagePostsNotificationOpeningLauncher() {
        // Delivers a messaging event whose notification body is this text, then starts the service
        // so it handles the event.
        Robolectric.buildService(RofoFirebaseMessagingService::class.java,
            Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra(FirebaseMessagingService.EXTRA_NOTIFICATION_BODY, "Double points today"))
            .create().startCommand(0, 1)
        // The posted notification is looked up under id 0. It must carry the body text and use a
        // channel named by notification_channel_name.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(0)
        assertEquals("Double points today", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val channel = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel(posted.channelId)
        assertEquals(str(R.string.notification_channel_name), channel?.name)
        // Tapping the notification must start the app's launcher activity, which is
        // SplashActivity.
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, opens.component)
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
    }
}
