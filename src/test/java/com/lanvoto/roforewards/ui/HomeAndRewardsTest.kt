// Home dashboard, barcode display, rewards list, reward detail and tracking, punch cards.
package com.lanvoto.roforewards.ui

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.brasalor.LanvoTo4.R
import com.lanvoto.roforewards.AppTestSupport
import com.lanvoto.roforewards.AppTestSupport.assertInfoPage
import com.lanvoto.roforewards.AppTestSupport.follow
import com.lanvoto.roforewards.AppTestSupport.launch
import com.lanvoto.roforewards.AppTestSupport.nextStarted
import com.lanvoto.roforewards.AppTestSupport.shownTexts
import com.lanvoto.roforewards.AppTestSupport.waitUntil
import com.lanvoto.roforewards.repository.AuthenticationRepository
import com.lanvoto.roforewards.repository.cache.AuthenticationCache
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.ui.home.BarcodeDisplayActivity
import com.lanvoto.roforewards.ui.navigation.NavigationActivity
import com.lanvoto.roforewards.ui.punchcards.PunchCardActivity
import com.lanvoto.roforewards.ui.punchcards.PunchCardInfoActivity
import com.lanvoto.roforewards.ui.rewards.RewardsActivity
import com.lanvoto.roforewards.ui.rewards.RewardsInstructionsActivity
import com.lanvoto.roforewards.ui.rewards.detail.RewardDetailActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.oned.Code128Reader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Runs the signed-in screens end to end and reads what they show: texts, progress bars, enabled
 * marks, Glide requests and the barcode bitmap.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAndRewardsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppTestSupport.reset()

    /** Logs in the seed account (card 400000001, 120 points, 3 and 5 punches) as the login screen does. */
    private fun loginDriver(keep: Boolean) {
        // blockingGet waits for the login to finish, so every test starts signed in. keep is
        // passed through as the login call's last argument.
        AuthenticationRepository(RofoRetrofitService.getRestService(), AuthenticationCache(app), UserDataCache(app))
            .login("driver@example.com", "password123", keep).blockingGet()
    }

    /** The address Glide was asked to load into [view]. */
    private fun glideUrl(view: ImageView): Any? {
        // Glide keeps its request on the view under this tag. With no tag, no load was asked for.
        val request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) ?: return null
        // Reads the request's private model field by reflection, so this depends on Glide keeping
        // that field name.
        return request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request)
    }

    /**
     * One boolean per child. The tests compare the enabled count with the punches earned.
     */
    private fun enabledMarks(row: ViewGroup) = (0 until row.childCount).map { row.getChildAt(it).isEnabled }

    /**
     * Searches depth first and returns the first ProgressBar's value, or null when the tree has
     * none.
     */
    private fun progress(v: View): Int? = if (v is ProgressBar) v.progress else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { progress(g.getChildAt(it)) } }

    /** The list's rows, laid out tall enough to hold them all, once their bindings have run. */
    private fun rows(list: RecyclerView): List<View> {
        // An exact 480 by 6000 size lets the list lay out every item at once, so no row is left
        // unbound off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 6000)
        waitUntil { true }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Today plus days in the M/d/yy form the reward screens use.
     */
    private fun date(days: Int): String =
        SimpleDateFormat("M/d/yy").format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.time)

    @Test
    fun homeShowsBalanceTrackedRewardTopPunchCardPromotionAndBarcode() {
        loginDriver(keep = true)
        // Caches reward 1 as the tracked one before home loads.
        UserDataCache(app).saveUserData(1L, null).blockingAwait() // Free Coffee, 50 points, tracked earlier
        val nav = launch(NavigationActivity::class.java)
        assertEquals(Color.TRANSPARENT, nav.window.statusBarColor)
        val home = nav.window.decorView
        val rewards = home.findViewById<ViewGroup>(R.id.rewardsLayout)
        val punch = home.findViewById<ViewGroup>(R.id.punchLayout)
        val marks = punch.getChildAt(2) as ViewGroup
        // Waits until both the balance text and the five punch marks are bound before any
        // assertion runs.
        waitUntil("home data") { "You have 120 points" in shownTexts(home) && enabledMarks(marks).count { it } == 5 }

        assertEquals("https://images.example/offers/coffee.png", glideUrl(rewards.findViewById(R.id.rewardsImage)))
        // The tracked reward costs 50 against 120 points, so progress is capped at 100 and the end
        // circle is enabled.
        assertEquals(100, progress(rewards))
        assertEquals(true, rewards.findViewById<View>(R.id.endCircle).isEnabled)
        assertEquals("https://images.example/punch/chicken.png", glideUrl(punch.findViewById(R.id.punchCardImage)))
        // Six marks, with the first five enabled for five punches.
        assertEquals(listOf(true, true, true, true, true, false), enabledMarks(marks))
        assertEquals("https://images.example/promo/fuel-rewards-banner.png", glideUrl(home.findViewById(R.id.topImageView)))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.barcodeLayout).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.generateCardButton).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.loginCreateAccountButton).visibility)
        home.findViewById<View>(R.id.showBarcodeButton).performClick()
        assertEquals(BarcodeDisplayActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun turningThePhoneOnHomeShowsHomeAgain() {
        loginDriver(keep = true)
        val nav = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        waitUntil("home data") { "You have 120 points" in shownTexts(nav.get().window.decorView) }
        // recreate replays a configuration change, such as turning the phone.
        nav.recreate()
        waitUntil("home again") { "You have 120 points" in shownTexts(nav.get().window.decorView) }
        // Another tab and back: the restored Home is shown again, not a second one beside it.
        nav.get().findViewById<View>(R.id.nav_locations).performClick()
        nav.get().findViewById<View>(R.id.nav_home).performClick()
        waitUntil { true }
        val homes = nav.get().supportFragmentManager.fragments.filter { it.tag == nav.get().TAG_HOME_FRAGMENT }
        // Exactly one fragment carries the home tag, and it is visible.
        assertEquals(listOf(true), homes.map { it.isVisible })
    }

    @Test
    fun barcodeShowsCode128OfCardNumberAndTapClosesIt() {
        loginDriver(keep = false)
        val screen = launch(BarcodeDisplayActivity::class.java)
        val image = screen.findViewById<ImageView>(R.id.rewardsBarcodeImage)
        waitUntil("the barcode") { image.visibility == View.VISIBLE && image.drawable is BitmapDrawable }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val w = bitmap.width + 40
        // The reader needs blank margins, so the bitmap is copied 20 px in from the left of a
        // white buffer 40 px wider, using stride w.
        val pixels = IntArray(w * bitmap.height) { Color.WHITE } // quiet zone of 20 px each side
        bitmap.getPixels(pixels, 20, w, 0, 0, bitmap.width, bitmap.height)
        val read = Code128Reader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(w, bitmap.height, pixels))))
        assertEquals("400000001", read.text)
        assertTrue("400000001" in shownTexts(screen.window.decorView))
        screen.findViewById<View>(R.id.backgroundLayout).performClick()
        // Tapping the background finishes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun rewardsListShowsEveryOfferWithProgressAndTutorialOnlyOnFirstVisit() {
        loginDriver(keep = false)
        val list = launch(RewardsActivity::class.java).findViewById<RecyclerView>(R.id.rewardsRecyclerView)
        waitUntil("the offers") { rows(list).size == 4 }
        assertEquals(listOf(listOf("Free Coffee", "50"), listOf("Free Fountain Drink", "75", "Expiring soon"),
            listOf("2-Piece Chicken Meal", "200"), listOf("Free Car Wash", "400")), rows(list).map { shownTexts(it) })
        // With 120 points: 50 and 75 cap at 100, 120/200 gives 60 and 120/400 gives 30.
        assertEquals(listOf(100, 100, 60, 30), rows(list).map { progress(it) })
        waitUntil("the tutorial") { ShadowDialog.getShownDialogs().size == 1 }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okButtonLayout).performClick()

        val second = launch(RewardsActivity::class.java)
        val again = second.findViewById<RecyclerView>(R.id.rewardsRecyclerView)
        waitUntil("the offers again") { rows(again).size == 4 }
        // The second visit's tutorial check answers asynchronously, so the test sleeps briefly
        // before draining the looper.
        Thread.sleep(300) // lets the second visit's tutorial check answer
        waitUntil { true }
        // Still only one dialog in total, so the tutorial showed only on the first visit.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        shadowOf(second).clickMenuItem(R.id.action_info)
        assertInfoPage(RewardsInstructionsActivity::class.java)
    }

    @Test
    fun trackingARewardFromItsDetailPutsItFirstInTheListAndOnHome() {
        loginDriver(keep = false)
        val listScreen = Robolectric.buildActivity(RewardsActivity::class.java).setup()
        val list = listScreen.get().findViewById<RecyclerView>(R.id.rewardsRecyclerView)
        waitUntil("the offers") { rows(list).size == 4 }
        // Row 2 is the 2-Piece Chicken Meal, which costs 200.
        rows(list)[2].performClick()
        val detailIntent = nextStarted()
        assertEquals(RewardDetailActivity::class.java.name, detailIntent.component!!.className)
        // The list is paused while the detail runs, so resuming it later shows what tracking
        // changed.
        listScreen.pause()

        val detail = follow(detailIntent).window.decorView
        val shown = shownTexts(detail)
        // The dates run from 5 days ago to 45 days ahead. 200 minus 120 leaves 80 points.
        for (text in listOf("2-Piece Chicken Meal", "Two pieces, a side and a biscuit.", "${date(-5)} - ${date(45)}",
                "80 more points to earn this reward", "Track Reward")) assertTrue(text, text in shown)
        // An end 45 days away is not expiring soon, and the reward is not yet tracked.
        assertTrue("Expiring soon" !in shown && "Tracked" !in shown)
        detail.findViewById<View>(R.id.trackButton).performClick()
        waitUntil("the tracked banner") { "Tracked" in shownTexts(detail) }
        assertTrue("Track Reward" !in shownTexts(detail))

        listScreen.resume()
        // After the resume, the tracked reward moves to the top of the list and shows "Tracked".
        assertEquals(listOf("2-Piece Chicken Meal", "200", "Tracked"), shownTexts(rows(list)[0]))
        val rewards = launch(NavigationActivity::class.java).findViewById<ViewGroup>(R.id.rewardsLayout)
        // On home, 120 of 200 gives 60, and the end circle stays disabled because 120 is less than
        // 200.
        waitUntil("the tracked reward on home") { progress(rewards) == 60 }
        assertEquals("https://images.example/offers/chicken.png", glideUrl(rewards.findViewById(R.id.rewardsImage)))
        assertEquals(false, rewards.findViewById<View>(R.id.endCircle).isEnabled)
    }

    @Test
    fun punchCardsAreSortedByPunchesEarnedWithTheirMarks() {
        loginDriver(keep = false)
        val screen = launch(PunchCardActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.punchCardRecyclerView)
        waitUntil("the punch cards") { rows(list).size == 3 }
        // The cards are ordered by punches earned: 5, then 3, then 0.
        assertEquals(listOf("Chicken Club", "Coffee Club", "Car Wash Club"), rows(list).map { shownTexts(it)[0] })
        assertEquals(listOf(listOf(true, true, true, true, true, false), listOf(true, true, true, false, false, false),
            List(6) { false }), rows(list).map { enabledMarks((it as ViewGroup).getChildAt(2) as ViewGroup) })
        shadowOf(screen).clickMenuItem(R.id.action_info)
        assertInfoPage(PunchCardInfoActivity::class.java)
    }
}
