package com.lanvoto.roforewards

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.AuthenticationRepository
import com.lanvoto.roforewards.repository.cache.AuthenticationCache
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.repository.network.request.CreateAccountRequest
import com.lanvoto.roforewards.util.LocationUtil
import com.sun.net.httpserver.HttpServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rewardsapi.RewardsApiServer
import java.util.concurrent.atomic.AtomicInteger

/**
 * What the tests and the start command share: one rewards API stand-in per test JVM, with the
 * app's API setting pointed at it, and the host's part of running activities.
 */
object AppTestSupport {
    private val accounts = AtomicInteger()

    val server: HttpServer by lazy {
        RewardsApiServer.start(0).also {
            System.setProperty("rofo.api.url", "http://127.0.0.1:${it.address.port}/")
        }
    }

    /** Starts the server if needed and forgets the previous test's user. */
    fun reset() {
        server
        UserSingleton.invalidate()
        UserSingleton.loyaltyCardType = null
        UserSingleton.userLocation = LocationUtil.getDefaultLocation()
        // ButterKnife ignores clicks until a runnable it posted re-enables them; a test that ends
        // before the looper runs it would leave every later test's clicks ignored.
        Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled")
            .apply { isAccessible = true }.setBoolean(null, true)
    }

    /** Runs the main looper until [done] holds, letting the app's background calls finish. */
    fun waitUntil(what: String = "the condition", timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Runs [start], whose background request is held back until the user has done [leave]. */
    fun leavingMidRequest(start: () -> Unit, leave: () -> Unit) {
        val held = TestScheduler()
        RxJavaPlugins.setNewThreadSchedulerHandler { held }
        try { start() } finally { RxJavaPlugins.setNewThreadSchedulerHandler(null) }
        leave()
        held.triggerActions()
        waitUntil { true }
    }

    /** The next activity the app started, as the system would hand it on. */
    fun nextStarted(): Intent {
        var intent: Intent? = null
        waitUntil("an activity to start") {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Starts the activity that [intent] names, as the system does for the app's own intents. */
    fun follow(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Creates an account on the server and logs it in through the app's repository. */
    fun signIn(card: String = "", keep: Boolean = false, dob: String = "1980-01-01"): String {
        val email = "user${accounts.incrementAndGet()}@example.com"
        val context = RuntimeEnvironment.getApplication()
        val api = RofoRetrofitService.getRestService()
        api.createAccount(CreateAccountRequest(email, "password123", "Pat", "Lee", "4105550100", dob, 21201, true, card)).blockingGet()
        AuthenticationRepository(api, AuthenticationCache(context), UserDataCache(context))
            .login(email, "password123", keep).blockingGet()
        return email
    }

    /** The next started activity is the static information page [cls], showing a title and its text. */
    fun assertInfoPage(cls: Class<out Activity>) {
        val page = follow(nextStarted())
        assertEquals(cls, page.javaClass)
        assertTrue(shownTexts(page.window.decorView).size >= 2)
    }

    /** The texts of the dialog shown last. */
    fun latestDialogTexts(): List<String> = shownTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** The texts a person sees on the screen, in order. */
    fun shownTexts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        if (view is TextView) return listOf(view.text.toString()).filter { it.isNotBlank() }
        if (view !is ViewGroup) return emptyList()
        return (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    }
}
