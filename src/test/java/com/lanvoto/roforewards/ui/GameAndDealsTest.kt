// The memory game and deals, with the rules they rest on: match and
// miss counting, win and lose conditions, the points-won decision, guest handling, the tobacco rule.
package com.lanvoto.roforewards.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.DealsLayoutBinding
import com.lanvoto.roforewards.AppTestSupport
import com.lanvoto.roforewards.AppTestSupport.latestDialogTexts
import com.lanvoto.roforewards.AppTestSupport.launch
import com.lanvoto.roforewards.AppTestSupport.nextStarted
import com.lanvoto.roforewards.AppTestSupport.shownTexts
import com.lanvoto.roforewards.AppTestSupport.signIn
import com.lanvoto.roforewards.AppTestSupport.waitUntil
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.ui.deals.DealsInfoActivity
import com.lanvoto.roforewards.ui.deals.SurveyDealsActivity
import com.lanvoto.roforewards.ui.deals.TobaccoDealsActivity
import com.lanvoto.roforewards.ui.game.GameFragment
import com.lanvoto.roforewards.ui.login.LoginActivity
import com.lanvoto.roforewards.ui.navigation.NavigationActivity
import com.lanvoto.roforewards.viewmodel.game.GameViewModel
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.time.Duration

/**
 * Each test drives the app's screens under Robolectric. It taps views, waits on the main looper
 * and then reads back views, dialogs, view models or the rewards service to check one rule of the
 * memory game or the deals tab.
 */
@RunWith(RobolectricTestRunner::class)
class GameAndDealsTest {
    /**
     * Used to resolve string resources, so that assertions compare against the same text the app
     * shows, and to build the user data cache for the repository in the tobacco test.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so each test starts from the state reset leaves rather than the
     * sign-in, token or balance that an earlier test set.
     */
    @Before
    fun setUp() = AppTestSupport.reset()

    @Test
    fun memoryGameAddsPointsForSignedInWin() {
        signIn()
        val game = openGame()
        assertEquals(listOf(app.getString(R.string.game_intro_title)), latestDialogTexts().take(1))
        tapDialog(R.id.okButtonLayout)
        idleFor(2000)
        assertEquals("3:00", timer(game))
        miss(game)
        assertEquals(4, activeDots(game))
        assertTrue(timer(game) < "3:00")
        win(game)
        // Throughout these tests, index 0 of a dialog's texts is compared with titles and index 1
        // with body strings.
        assertEquals(app.getString(R.string.game_win__points_dialog_text), latestDialogTexts()[1])
        // The win is checked at the service and not only in the dialog: the balance read back with
        // the signed-in token must be 5.
        assertEquals(5, RofoRetrofitService.getRestService().getRewardsPoints(UserSingleton.authToken!!).blockingGet().points)
    }

    @Test
    fun dealsListBannerSurveyAndInfo() {
        signIn()
        val nav = openTab(R.id.nav_deals)
        val list = nav.findViewById<RecyclerView>(R.id.dealsRecyclerView)
        // The deals load asynchronously, so the test polls until the adapter reports four items
        // before reading any row.
        waitUntil("the deals") { list.adapter!!.itemCount == 4 }
        assertNotNull(DealsLayoutBinding.inflate(nav.layoutInflater).dealsRecyclerView)
        // The list binds only the rows near its viewport. Each position is scrolled to and given
        // 100 ms, and only then is its holder read, because findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        val rows = (0 until 4).map { i ->
            list.scrollToPosition(i)
            idleFor(100)
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView as ViewGroup
            // Every row's first child must hold a drawable, including the last two rows, which
            // show no text.
            assertNotNull((row.getChildAt(0) as ImageView).drawable)
            shownTexts(row)
        }
        // The first two rows show a title and a price. The last two show no text views at all.
        assertEquals(listOf(listOf("2 for $3 Energy Drinks", "$3.00"), listOf("Hot Dog & 20oz Soda", "$2.49"), listOf(), listOf()), rows)
        nav.findViewById<View>(R.id.tobaccoRewardsBanner).performClick()
        // follow launches the intent that the banner tap started, so the tobacco screen itself can
        // be inspected.
        val tobacco = AppTestSupport.follow(nextStarted()) as TobaccoDealsActivity
        // The tobacco screen lists only one deal, unlike the four on the deals tab.
        waitUntil("only the tobacco deal") { tobacco.findViewById<RecyclerView>(R.id.infoRecyclerView).adapter!!.itemCount == 1 }
        nav.findViewById<View>(R.id.surveyImageButton).performClick()
        AppTestSupport.assertInfoPage(SurveyDealsActivity::class.java)
        // The toolbar's info item and the survey button each open an info page, which
        // assertInfoPage checks against the given class.
        shadowOf(nav).clickMenuItem(R.id.action_info)
        AppTestSupport.assertInfoPage(DealsInfoActivity::class.java)
    }

    @Test
    fun missesCostDotsMatchesDoNotAndLossesReset() {
        signIn()
        val game = openGame()
        tapDialog(R.id.okButtonLayout)
        // Takes one real pair, so this turn is a match.
        val (a, b) = pairs(game)[0]
        turn(game, a, b)
        assertTrue(game.cardViews!![a].isFlipped && game.cardViews!![b].isFlipped)
        // A match turns no dot off, and both matched cards stay face up.
        assertEquals(5, activeDots(game))
        // Four misses take the dots from 5 to 1. The fifth miss shows the lose dialog instead of a
        // sixth decrement.
        repeat(4) { miss(game) }
        assertEquals(1, activeDots(game))
        miss(game)
        assertEquals(app.getString(R.string.game_lose_dialog_title), latestDialogTexts()[0])
        tapDialog(R.id.okButtonLayout)
        idleFor(1000)
        // One second after the lose dialog is dismissed, the game has reset: five dots, a full
        // 3:00 clock and every card face down.
        assertEquals(5, activeDots(game))
        assertEquals("3:00", timer(game))
        assertTrue(game.cardViews!!.none { it.isFlipped })
        // Running out of time with no card face up also loses, and the next game still plays.
        miss(game)
        // 190 s is more than the 3:00 the clock shows, so the time runs out within this idle.
        idleFor(190_000)
        assertEquals(listOf(app.getString(R.string.game_lose_dialog_title)), latestDialogTexts().take(1))
        // The timer stops at 0:00 rather than going past it.
        assertEquals("0:00", timer(game))
        tapDialog(R.id.okButtonLayout)
        idleFor(1000)
        game.cardViews!![0].performClick()
        idleFor(400)
        assertTrue(game.cardViews!![0].isFlipped)
    }

    @Test
    fun aTurnScoresAfterItsSecondFlipAndTheClockRunsOnAfterAPause() {
        signIn()
        val nav = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        val game = openGame(nav.get())
        tapDialog(R.id.okButtonLayout)
        // A quick second tap: the first card's flip ending does not score the turn, the second's does.
        val turn = GameViewModel(game, game.viewModel.repository)
        // The expectations below are derived from this value, so they hold whatever miss allowance
        // the model sets.
        val allowed = turn.NUMBER_MISSES_ALLOWED!!
        turn.tryToTurnCard(turn.cards[0])
        // Picks the first card whose value differs from card 0, so the turn is a sure miss.
        turn.tryToTurnCard(turn.cards.first { it.value != turn.cards[0].value })
        turn.animationFinished()
        assertEquals(allowed, turn.missesRemaining)
        turn.animationFinished()
        assertEquals(allowed - 1, turn.missesRemaining)

        // A tap on the fragment's own card starts its clock before the activity is paused.
        game.cardViews!![0].performClick()
        idleFor(400)

        // The clock stands while the app is away, then runs on until time is up.
        val shown = timer(game)
        nav.pause().stop()
        idleFor(60_000)
        nav.restart().resume()
        assertEquals(shown, timer(game))
        // 190 s is more than any time left on a 3:00 clock, so the lose dialog must appear once
        // the clock runs again.
        idleFor(190_000)
        assertEquals(listOf(app.getString(R.string.game_lose_dialog_title)), latestDialogTexts().take(1))
    }

    @Test
    fun leavingDuringTheWinDelayThenAFailedRequestResetsQuietly() {
        signIn()
        val nav = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        val game = openGame(nav.get())
        tapDialog(R.id.okButtonLayout)
        // The win's points request is made with this token, which the test expects to fail.
        UserSingleton.authToken = "expired"
        pairs(game).forEach { turn(game, it.first, it.second) }
        // The activity is destroyed while the win delay is still pending. win() would wait 1500
        // ms, and here no idle has run yet.
        nav.pause().stop().destroy()
        var crash: Throwable? = null // what would end the app on a phone
        // RxJavaPlugins sends an error here when no subscriber can take it. Without a handler, the
        // error would reach the thread's uncaught handler. Capturing it turns that into the null
        // check below.
        RxJavaPlugins.setErrorHandler { crash = it }
        try {
            idleFor(1500)
            // The model must still clear every match, even though its screen is gone.
            waitUntil("the game to reset") { game.viewModel.cards.none { it.isMatched } }
        } finally {
            // Restores the default handler even when the wait fails, so later tests see normal Rx
            // error handling.
            RxJavaPlugins.setErrorHandler(null)
        }
        assertNull(crash)
    }

    @Test
    fun winDialogFollowsTheBalanceAndErrorsReset() {
        signIn()
        val game = openGame()
        tapDialog(R.id.okButtonLayout)
        // A cached balance above the server's: the balance did not rise.
        UserSingleton.pointsBalance = 1000
        win(game)
        // With the cached 1000 above what the server returns, the win shows the no-points text
        // instead of the points text.
        assertEquals(app.getString(R.string.game_win_no_points_dialog_text), latestDialogTexts()[1])
        tapDialog(R.id.okButtonLayout)
        idleFor(1000)
        assertTrue(game.cardViews!!.none { it.isFlipped })
        UserSingleton.authToken = "expired"
        win(game)
        // Only containment is checked, so the position of the error text in that dialog does not
        // matter.
        assertTrue(latestDialogTexts().contains(app.getString(R.string.error_default)))
        // An error also resets the game after one second, the same as the win dialog does.
        idleFor(1000)
        assertTrue(game.cardViews!!.none { it.isFlipped })
    }

    @Test
    fun guestIsOfferedLoginGetsGuestWinAndSeesIntroOnce() {
        // No signIn here, so the first dialog is the guest offer.
        openGame()
        assertEquals(app.getString(R.string.game_guest_title), latestDialogTexts()[0])
        tapDialog(R.id.loginButtonGuestLayout)
        val login = nextStarted()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Only the CLEAR_TASK bit is checked. Other flags on the login intent may be set or not.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val game = openGame()
        // On the second visit the guest offer is dismissed first, and only then does the intro
        // appear.
        tapDialog(R.id.okButtonLayout)
        assertEquals(app.getString(R.string.game_intro_title), latestDialogTexts()[0])
        tapDialog(R.id.okButtonLayout)
        win(game)
        assertEquals(app.getString(R.string.game_guest_win_body), latestDialogTexts()[1])
        openGame()
        tapDialog(R.id.okButtonLayout)
        // On a third visit, dismissing the one dialog leaves nothing showing, so the intro is not
        // offered again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun tobaccoBannerNeedsAge21AndOptIn() {
        // The banner stays hidden when signed out and when the birth date is under 21.
        assertEquals(View.GONE, banner(openTab(R.id.nav_deals)))
        signIn(dob = "2010-01-01")
        assertEquals(View.GONE, banner(openTab(R.id.nav_deals)))
        signIn()
        val repo = UserDataRepository(RofoRetrofitService.getRestService(), UserDataCache(app))
        // The last argument of updateUserInfo is what this test toggles as the opt-in. With it
        // false, the banner stays hidden.
        repo.updateUserInfo(null, null, null, null, false).blockingGet()
        val nav = openTab(R.id.nav_deals)
        assertEquals(View.GONE, banner(nav))
        // Leaving the tab and coming back makes the deals tab read the opt-in again, and the
        // change made meanwhile must show.
        nav.findViewById<View>(R.id.nav_home).performClick()
        repo.updateUserInfo(null, null, null, null, true).blockingGet()
        nav.findViewById<View>(R.id.nav_deals).performClick()
        idleFor(100)
        assertEquals(View.VISIBLE, banner(nav))
    }

    /**
     * Advances the main looper's clock by ms and runs every task and delayed message due in that
     * window. Animations, win delays and game clocks are all driven this way, with no real
     * sleeping.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun openTab(tab: Int): NavigationActivity =
            launch(NavigationActivity::class.java).also { it.findViewById<View>(tab).performClick(); idleFor(100) }

    /**
     * The default launches a fresh activity. Passing one in keeps its ActivityController, so the
     * test can move it through pause, stop and destroy.
     */
    private fun openGame(nav: NavigationActivity = launch(NavigationActivity::class.java)): GameFragment {
        nav.findViewById<View>(R.id.nav_game).performClick()
        idleFor(100)
        // The fragment is looked up by the activity's own tag. The cast fails if the game tab did
        // not create a GameFragment.
        return nav.supportFragmentManager.findFragmentByTag(nav.TAG_GAME_FRAGMENT) as GameFragment
    }

    private fun banner(nav: NavigationActivity) = nav.findViewById<View>(R.id.tobaccoRewardsBanner).visibility

    private fun tapDialog(id: Int) {
        // Always acts on the most recent dialog, so the dialog the test means must be the last one
        // shown.
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        idleFor(100)
    }

    private fun timer(game: GameFragment) = game.binding!!.timerText.text.toString()

    /**
     * A dot counts as active when its drawable was created from img_gamedot_active. For example,
     * after one miss, four of the five dots match.
     */
    private fun activeDots(game: GameFragment) = game.binding!!.run { listOf(gameDot1, gameDot2, gameDot3, gameDot4, gameDot5) }
            .count { shadowOf(it.drawable).createdFromResId == R.drawable.img_gamedot_active }

    /** Index pairs of matching cards, as the current deal has them. */
    private fun pairs(game: GameFragment) = game.viewModel.cards.indices.groupBy { game.viewModel.cards[it].value }.values.map { it[0] to it[1] }

    private fun turn(game: GameFragment, a: Int, b: Int) {
        // Each tap is followed by 400 ms, which this test allows for a card to turn before the
        // next tap or check.
        game.cardViews!![a].performClick()
        idleFor(400)
        game.cardViews!![b].performClick()
        idleFor(400)
    }

    private fun miss(game: GameFragment) {
        val cards = game.viewModel.cards
        // The first unmatched card, then the first unmatched card with a different value, always
        // make a mismatch. first throws if fewer than two distinct values remain unmatched.
        val a = cards.indices.first { !cards[it].isMatched }
        turn(game, a, cards.indices.first { !cards[it].isMatched && cards[it].value != cards[a].value })
        // 1.5 s lets the missed turn resolve before the caller checks dots or the clock.
        idleFor(1500)
    }

    /** Matches every pair left, then waits out the win delay and the answer. */
    private fun win(game: GameFragment) {
        // Pairs that are already matched are skipped, so this also finishes a game that is partly
        // played.
        pairs(game).filter { !game.viewModel.cards[it.first].isMatched }.forEach { turn(game, it.first, it.second) }
        val before = ShadowDialog.getLatestDialog()
        idleFor(1500)
        // Compares by identity, so only a new dialog counts as the answer, and not the one that
        // was already showing.
        waitUntil("the win dialog") { ShadowDialog.getLatestDialog() !== before }
    }
}
