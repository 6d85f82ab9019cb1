// Launch and auto-login, onboarding, log in (keep me logged in), continue as
// guest, create account, reset password; and the rules under them (cached login, age rule,
// error-code mapping, password checks).
package com.lanvoto.roforewards.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.brasalor.LanvoTo4.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.lanvoto.roforewards.AppTestSupport
import com.lanvoto.roforewards.AppTestSupport.assertInfoPage
import com.lanvoto.roforewards.AppTestSupport.follow
import com.lanvoto.roforewards.AppTestSupport.launch
import com.lanvoto.roforewards.AppTestSupport.nextStarted
import com.lanvoto.roforewards.AppTestSupport.shownTexts
import com.lanvoto.roforewards.AppTestSupport.waitUntil
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.cache.AuthenticationCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.repository.network.response.ApiResponse
import com.lanvoto.roforewards.repository.network.response.UserResponse
import com.lanvoto.roforewards.ui.common.RewardsInfoActivity
import com.lanvoto.roforewards.ui.createaccount.CreateAccountActivity
import com.lanvoto.roforewards.ui.login.LoginActivity
import com.lanvoto.roforewards.ui.navigation.NavigationActivity
import com.lanvoto.roforewards.ui.onboarding.OnboardingActivity
import com.lanvoto.roforewards.ui.resetpassword.ResetPasswordActivity
import com.lanvoto.roforewards.ui.splash.SplashActivity
import com.lanvoto.roforewards.util.DateUtil
import com.lanvoto.roforewards.util.DialogUtil
import com.lanvoto.roforewards.util.PrefUtil
import okhttp3.ResponseBody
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import retrofit2.HttpException
import retrofit2.Response
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class LaunchAndLoginTest {
    /**
     * Read on every use rather than stored once, so each access gets the application Robolectric
     * holds at that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so no test depends on state left behind by an earlier one.
     */
    @Before
    fun setUp() = AppTestSupport.reset()

    // --- screens ---

    @Test
    fun firstLaunchOpensOnboardingOnceThenLogin() {
        // With no onboarding flag saved, the splash screen routes to onboarding and saves the
        // flag; the second launch in the same test finds it and routes to login instead.
        launch(SplashActivity::class.java)
        assertStarted(OnboardingActivity::class.java)
        assertTrue(PrefUtil.getBool(app, "PREF_HAS_SEEN_ONBOARDING"))
        launch(SplashActivity::class.java)
        assertStarted(LoginActivity::class.java)
    }

    @Test
    fun needHelpOpensSixOnboardingPagesWithDotsAndTheLastLeadsToLogin() {
        // The help link on the login screen opens the same onboarding pages that a first launch
        // shows.
        launch(LoginActivity::class.java).findViewById<View>(R.id.needHelpText).performClick()
        val onboarding = follow(assertStarted(OnboardingActivity::class.java))
        val pager = onboarding.findViewById<ViewPager>(R.id.onboardingViewPager)
        val dots = onboarding.findViewById<TabLayout>(R.id.onboarding_tab_layout)
        // One dot per page, so six tabs means six pages.
        assertEquals(6, dots.tabCount)
        assertTrue("Welcome" in shownTexts(onboarding.window.decorView))
        // Selecting a dot moves the pager, but the page change is awaited rather than assumed to
        // happen at once.
        dots.getTabAt(5)!!.select()
        waitUntil("the last page") { pager.currentItem == 5 }
        assertTrue("Deals" in shownTexts(pager))
        // The search runs over every page the pager has attached, and single() fails if "Get
        // started" is missing or appears more than once.
        ArrayList<View>().also { pager.findViewsWithText(it, "Get started", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        // Clear-task plus new-task means login replaces the whole back stack, so back from login
        // cannot return to onboarding.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, assertStarted(LoginActivity::class.java).flags)
    }

    @Test
    fun loginNeedsBothFieldsAndKeepMeLoggedInLogsInOnNextLaunch() {
        val login = launch(LoginActivity::class.java)
        val button = login.findViewById<Button>(R.id.loginButton)
        // The button must stay disabled with only the email filled; waitUntil { true } lets
        // pending main-thread work run first, so the check sees the settled state.
        field(login, R.id.emailLayout).setText("driver@example.com")
        waitUntil { true }
        assertFalse(button.isEnabled)
        field(login, R.id.passwordLayout).setText("password123")
        waitUntil("the login button") { button.isEnabled }
        // Ticking this box is what makes the credentials survive into the next launch below.
        byText<CheckBox>(login, "Keep me logged in").performClick()
        button.performClick()
        assertStarted(NavigationActivity::class.java)

        AppTestSupport.reset() // a new process: only the prefs are left
        // Set again so the splash screen skips onboarding and goes straight to the cached-login
        // path.
        PrefUtil.setBool(app, "PREF_HAS_SEEN_ONBOARDING", true)
        launch(SplashActivity::class.java)
        assertStarted(NavigationActivity::class.java)
        // The email comes back from the saved credentials, not from anything typed in this launch.
        assertEquals("driver@example.com", UserSingleton.email)
    }

    @Test
    fun leavingLoginMidRequestOpensNothing() {
        // Built by hand so the test keeps the controller and can drive the activity through pause,
        // stop and destroy itself.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val button = login.get().findViewById<Button>(R.id.loginButton)
        field(login.get(), R.id.emailLayout).setText("driver@example.com")
        field(login.get(), R.id.passwordLayout).setText("password123")
        waitUntil("the login button") { button.isEnabled }
        // The click starts the login request and the activity is torn down while that request is
        // still open; once the response arrives, no screen may be opened for a destroyed activity.
        AppTestSupport.leavingMidRequest({ button.performClick() }) { login.pause().stop().destroy() }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun guestOpensNavigationAndLaterLaunchesSkipLogin() {
        // Guest mode needs no credentials and still opens the main navigation screen.
        launch(LoginActivity::class.java).findViewById<View>(R.id.guestText).performClick()
        assertStarted(NavigationActivity::class.java)
        assertTrue(UserSingleton.isGuest)
        // The guest choice must outlast the session: with onboarding already seen, the next launch
        // skips login.
        PrefUtil.setBool(app, "PREF_HAS_SEEN_ONBOARDING", true)
        launch(SplashActivity::class.java)
        assertStarted(NavigationActivity::class.java)
    }

    @Test
    fun createAccountOver21OptsIntoTobaccoAndOpensNavigation() {
        launch(LoginActivity::class.java).findViewById<View>(R.id.createAccountButton).performClick()
        val create = follow(assertStarted(CreateAccountActivity::class.java))
        val email = "new-${System.nanoTime()}@example.com"
        // A 1980 birth year puts the age well over 21, which is what makes the tobacco box appear.
        fillAccount(create, email, "password123", "password123", 1980)
        waitUntil("the tobacco box") { byText<CheckBox>(create, "Tobacco rewards (21+)").visibility == View.VISIBLE }
        // The info button next to the tobacco box opens the rewards info page.
        create.findViewById<View>(R.id.infoButton).performClick()
        assertInfoPage(RewardsInfoActivity::class.java)
        create.findViewById<View>(R.id.submitButton).performClick()
        assertStarted(NavigationActivity::class.java)
        assertEquals(email, UserSingleton.email)
        assertEquals(true, UserSingleton.wantsToReceiveTobaccoRewards)
    }

    @Test
    fun resetPasswordKnownEmailSucceedsUnknownShowsServerError() {
        launch(LoginActivity::class.java).findViewById<View>(R.id.forgotPasswordText).performClick()
        val reset = follow(assertStarted(ResetPasswordActivity::class.java))
        // The server rejects this address, and its answer is shown as an error dialog.
        field(reset, R.id.emailLayout).setText("nobody@example.com")
        reset.findViewById<View>(R.id.submitButton).performClick()
        assertTrue("The e-mail address is not valid." in dialogTexts())
        // Dismissing it matters because dialogTexts waits for a showing AlertDialog; otherwise the
        // next check could read this old dialog instead of the new one.
        ShadowDialog.getLatestDialog().dismiss()

        field(reset, R.id.emailLayout).setText("driver@example.com")
        reset.findViewById<View>(R.id.submitButton).performClick()
        assertTrue("Check your e-mail for a link to reset your password." in dialogTexts())
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The success dialog's positive button is what closes the reset screen.
        waitUntil("the screen to close") { reset.isFinishing }
    }

    // --- rules and error paths ---

    @Test
    fun cachedCredentialsTheServerRejectsOpenLogin() {
        PrefUtil.setBool(app, "PREF_HAS_SEEN_ONBOARDING", true)
        // These credentials are cached as if a user had chosen "keep me logged in", but with a
        // password the server rejects.
        AuthenticationCache(app).saveCredentialsToCacheSynchronous("driver@example.com", "old-password", "1")
        launch(SplashActivity::class.java)
        // A failed automatic login falls back to the login screen, and the user stays not valid.
        assertStarted(LoginActivity::class.java)
        assertFalse(UserSingleton.isValid)
    }

    @Test
    fun errorDialogsUseTheCodesMappedTitleAndText() {
        val login = launch(LoginActivity::class.java)
        field(login, R.id.emailLayout).setText("driver@example.com")
        field(login, R.id.passwordLayout).setText("wrong-password")
        waitUntil { true }
        login.findViewById<View>(R.id.loginButton).performClick()
        // A wrong password yields the title, text and button mapped for its error code.
        assertEquals(listOf("Error", "Your e-mail and password were not accepted. Please log in again.", "OK"), dialogTexts())
        // The same failure is also logged under the Crashlytics tag, with the error code as the
        // throwable's message.
        assertEquals("invalid_credentials", ShadowLog.getLogsForTag("Crashlytics").last().throwable.message)

        // A 500 response whose body "{}" carries no error code is parsed to ERROR_CODE_UNKNOWN.
        val noCode = HttpException(Response.error<Any>(500, ResponseBody.create(null, "{}")))
        assertEquals(ApiResponse.ERROR_CODE_UNKNOWN, RofoRetrofitService.parseResponseFromException(UserResponse(), noCode).errorCode)

        // Some codes map to a title of their own rather than the generic "Error".
        DialogUtil.showNetworkError(login, "legacy_reset")
        assertEquals("Password reset needed", dialogTexts().first())
        // A code with no mapping falls back to the generic title and text.
        DialogUtil.showNetworkError(login, "some_new_code")
        assertEquals(listOf("Error", "Something went wrong. Please try again.", "OK"), dialogTexts())
    }

    @Test
    fun createAccountChecksPasswordsAgeCardAndExistingEmail() {
        val create = launch(CreateAccountActivity::class.java)
        val submit = create.findViewById<View>(R.id.submitButton)
        val lengthWarning = byText<TextView>(create, "Password must be at least 10 characters")
        val mismatch = byText<TextView>(create, "Passwords do not match")
        val tobacco = byText<CheckBox>(create, "Tobacco rewards (21+)")
        // Birth date is 1 January of this year minus 20 (see fillAccount), so the age is exactly
        // 20, one year under the tobacco rule.
        val under21 = Calendar.getInstance().get(Calendar.YEAR) - 20
        fillAccount(create, "driver@example.com", "short", "short", under21)
        submit.performClick()
        // The warning is always on screen; a too-short password turns it red instead of showing
        // it.
        waitUntil("the length warning") { lengthWarning.currentTextColor == app.getColor(R.color.rosso_corsa) }
        // Both passwords are "short", so they match and the mismatch label stays hidden even
        // though the length check failed.
        assertEquals(View.INVISIBLE, mismatch.visibility)
        assertEquals(View.GONE, tobacco.visibility)
        // No dialog means no request was sent; this depends on fillAccount clearing the date
        // picker from ShadowDialog.
        assertNull(ShadowDialog.getLatestDialog()) // nothing sent

        // Only the first password changes, so the confirmation still reads "short" and the
        // mismatch check now fires.
        hint(create, "Password").setText("long-enough-1")
        submit.performClick()
        waitUntil("the mismatch label") { mismatch.visibility == View.VISIBLE }
        // Once the length passes, the warning returns to its normal grey.
        assertEquals(app.getColor(R.color.davy_grey), lengthWarning.currentTextColor)
        assertNull(ShadowDialog.getLatestDialog())

        // The card row is the parent of the card number field, and it stays hidden until the box
        // is ticked.
        val cardRow = hint(create, "Rewards card number").parent as View
        assertEquals(View.GONE, cardRow.visibility)
        byText<CheckBox>(create, "I have a rewards card").performClick()
        waitUntil("the card row") { cardRow.visibility == View.VISIBLE }

        hint(create, "Rewards card number").setText("400000002")
        hint(create, "Confirm password").setText("long-enough-1")
        submit.performClick()
        assertTrue("An account with this e-mail already exists." in dialogTexts())

        // the age rule behind the tobacco box: 21 on the birthday itself, not the day before
        val day = Calendar.getInstance().apply { add(Calendar.YEAR, -21) }
        // Today minus 21 years is the 21st birthday itself, so the age is 21; Calendar.MONTH is
        // zero-based, the same convention the date picker uses.
        assertEquals(21, DateUtil.getAge(DateUtil.getStringFromDateComponents(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])))
        // One day later means the 21st birthday is tomorrow, so the age is still 20.
        day.add(Calendar.DAY_OF_MONTH, 1)
        assertEquals(20, DateUtil.getAge(DateUtil.getStringFromDateComponents(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])))
        // An unparsable date gives age 0 rather than throwing.
        assertEquals(0, DateUtil.getAge("not a date"))
    }

    // --- helpers ---

    private fun assertStarted(cls: Class<out Activity>) = nextStarted().also {
        // Returns the started intent after checking it targets the class, so callers can follow it
        // into the next screen.
        assertEquals(cls.name, it.component!!.className)
    }

    /**
     * Fails at once if the layout has no EditText inside it.
     */
    private fun field(activity: Activity, layoutId: Int): EditText =
        activity.findViewById<TextInputLayout>(layoutId).editText!!

    /**
     * single() fails if no field, or more than one field, carries this hint.
     */
    private fun hint(activity: Activity, hint: String): EditText =
        all(activity.window.decorView).filterIsInstance<EditText>().single { it.hint?.toString() == hint }

    /**
     * Matches the exact text on views of type T only, so a label and a checkbox with the same
     * words are never confused.
     */
    private inline fun <reified T : TextView> byText(activity: Activity, text: String): T =
        all(activity.window.decorView).filterIsInstance<T>().single { it.text.toString() == text }

    /**
     * Flattens the view tree depth-first, with each parent listed before its children.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /** Types the account form and picks the birth date through the app's date picker. */
    private fun fillAccount(create: Activity, email: String, password: String, confirm: String, birthYear: Int) {
        hint(create, "Email").setText(email)
        hint(create, "First name").setText("Pat")
        hint(create, "Last name").setText("Lee")
        hint(create, "Phone").setText("4105550100")
        // A tap on the date field opens the app's DatePickerDialog, which the next line picks up.
        create.findViewById<View>(R.id.dobField).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Month 0 is January, since months here are zero-based, so the birth date is 1 January of
        // birthYear.
        picker.updateDate(birthYear, 0, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        hint(create, "Zip code").setText("21201")
        hint(create, "Password").setText(password)
        hint(create, "Confirm password").setText(confirm)
        // Forgets the date picker, so later getLatestDialog checks only see dialogs opened after
        // the form was filled.
        ShadowDialog.reset()
        // Lets the text and date listeners run before the caller checks the form.
        waitUntil { true }
    }

    /** Waits for a dialog other than the progress dialog and returns what it shows. */
    private fun dialogTexts(): List<String> {
        // Set inside the wait, because the latest dialog can change until one that is showing
        // appears.
        var dialog: Dialog? = null
        waitUntil("a dialog") {
            dialog = ShadowDialog.getLatestDialog()
            dialog is androidx.appcompat.app.AlertDialog && dialog!!.isShowing
        }
        return shownTexts(dialog!!.window!!.decorView)
    }
}
