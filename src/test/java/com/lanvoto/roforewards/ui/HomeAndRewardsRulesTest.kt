// Rules of home, barcode, rewards, reward detail and punch cards: user state from the
// card number, points remaining and progress, expiring soon, reward dates, tracked-first order,
// card number spacing.
package com.lanvoto.roforewards.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.brasalor.LanvoTo4.R
import com.lanvoto.roforewards.AppTestSupport
import com.lanvoto.roforewards.AppTestSupport.launch
import com.lanvoto.roforewards.AppTestSupport.nextStarted
import com.lanvoto.roforewards.AppTestSupport.signIn
import com.lanvoto.roforewards.model.Reward
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.model.singleton.UserSingleton.UserState
import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.ui.home.BarcodeDisplayActivity
import com.lanvoto.roforewards.ui.login.LoginActivity
import com.lanvoto.roforewards.ui.navigation.NavigationActivity
import com.lanvoto.roforewards.util.BarcodeUtil
import com.lanvoto.roforewards.viewmodel.home.BarcodeDialogViewModel
import com.lanvoto.roforewards.viewmodel.home.HomeViewModel
import com.lanvoto.roforewards.viewmodel.rewards.RewardsDetailViewModel
import com.lanvoto.roforewards.viewmodel.rewards.RewardsItemViewModel
import com.lanvoto.roforewards.viewmodel.rewards.RewardsViewModel
import com.google.zxing.oned.Code128Writer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Checks the home, barcode and rewards rules mostly on view models and UserSingleton directly,
 * launching a screen only where the rule shows up in views.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAndRewardsRulesTest {
    /**
     * Built lazily on first use, which comes after setUp's reset, and backed by the application's
     * user data cache.
     */
    private val repository by lazy {
        UserDataRepository(RofoRetrofitService.getRestService(), UserDataCache(RuntimeEnvironment.getApplication()))
    }

    @Before
    fun setUp() = AppTestSupport.reset()

    private fun visibility(home: View, id: Int) = home.findViewById<View>(id).visibility

    @Test
    fun homeButtonsFollowUserStateAndTheGuestButtonLeadsToLogin() {
        signIn()
        // An empty card number still counts as signed in without a card: generate card is shown,
        // the barcode and login are not.
        UserSingleton.loyaltyCardNumber = ""
        var home = launch(NavigationActivity::class.java).window.decorView
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE),
            listOf(R.id.barcodeLayout, R.id.generateCardButton, R.id.loginCreateAccountButton).map { visibility(home, it) })
        UserSingleton.loyaltyCardNumber = null
        assertEquals(UserState.USER_WITHOUT_CARD, UserSingleton.getUserState())
        UserSingleton.loyaltyCardNumber = "400000001"
        // A card number without a token is still a guest, so the user state depends on the token
        // as well as the card.
        UserSingleton.authToken = null
        assertEquals(UserState.GUEST_USER, UserSingleton.getUserState())

        AppTestSupport.reset()
        UserSingleton.isGuest = true
        home = launch(NavigationActivity::class.java).window.decorView
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE),
            listOf(R.id.barcodeLayout, R.id.generateCardButton, R.id.loginCreateAccountButton).map { visibility(home, it) })
        home.findViewById<View>(R.id.loginCreateAccountButton).performClick()
        val login = nextStarted()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The exact equality means both NEW_TASK and CLEAR_TASK are set and no other flag is.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
        // Tapping the button also clears the guest flag before login opens.
        assertFalse(UserSingleton.isGuest)
    }

    @Test
    fun pointsRemainingProgressAndEndCircleStayWithinBounds() {
        val detail = RewardsDetailViewModel(repository)
        UserSingleton.pointsBalance = 120
        detail.reward = Reward(pointCost = 50)
        // A balance of 120 against a cost of 50 gives "0", not -70.
        assertEquals("0", detail.numPointsToEarn)
        detail.reward = Reward(pointCost = 0)
        // A cost of 0 gives 0 percent instead of dividing by zero.
        assertEquals(0, detail.percentEarned)
        UserSingleton.pointsBalance = null
        detail.reward = Reward(pointCost = 200)
        // With no balance, the whole cost of 200 remains and progress is 0.
        assertEquals(listOf("200", "0"), listOf(detail.numPointsToEarn, detail.percentEarned.toString()))

        val home = HomeViewModel(repository)
        assertFalse(home.rewardEndCircleFilledIn)
        UserSingleton.pointsBalance = 120
        home.rewardViewModel = RewardsItemViewModel(Reward(pointCost = 120))
        // The end circle fills only when the balance reaches the cost: 120 of 120 fills it, 120 of
        // 121 does not.
        assertTrue(home.rewardEndCircleFilledIn)
        home.rewardViewModel = RewardsItemViewModel(Reward(pointCost = 121))
        assertFalse(home.rewardEndCircleFilledIn)
    }

    @Test
    fun rewardDatesParseTwelveHourTimesOrFallBackAYearAheadAndExpiredCountsAsExpiringSoon() {
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time
        // A date from yesterday, written in the same 12-hour pattern as the server, counts as
        // expiring soon once expired.
        val expired = Reward(endDateString = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a").format(yesterday))
        assertTrue(RewardsItemViewModel(expired).isExpiringSoon())

        val detail = RewardsDetailViewModel(repository)
        // The end date is not in the 12-hour pattern, so it falls back to a year from today, as
        // checked below.
        detail.reward = Reward(startDateString = "03/01/2024 02:30:00 PM", endDateString = "2024-12-31")
        // "02:30:00 PM" must parse as hour 14.
        assertEquals(14, Calendar.getInstance().apply { time = detail.reward.startDate }.get(Calendar.HOUR_OF_DAY))
        val deviceLocale = Locale.getDefault()
        Locale.setDefault(Locale.KOREA) // its own AM/PM markers; the server's stay English
        try {
            assertEquals(2024, Calendar.getInstance().apply { time = detail.reward.startDate }.get(Calendar.YEAR))
        } finally {
            Locale.setDefault(deviceLocale)
        }
        // Dates are shown as M/d/yy, so 03/01/2024 becomes "3/1/24".
        assertEquals("3/1/24", detail.startDate)
        val yearAhead = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 365) }.time
        assertEquals(SimpleDateFormat("M/d/yy").format(yearAhead), detail.endDate)
        // An end date a year away is not expiring soon.
        assertFalse(detail.isExpiringSoon())
    }

    @Test
    fun trackedRewardMissingFromTheOffersLeavesTheOrder() {
        val list = RewardsViewModel(repository)
        list.viewModels = arrayListOf(RewardsItemViewModel(Reward(id = 1)), RewardsItemViewModel(Reward(id = 2)))
        // Tracked id 9 matches no reward in the list, so sorting keeps ids 1 and 2 in their order.
        UserSingleton.trackedRewardsId = 9
        list.sortViewModels()
        assertEquals(listOf(1L, 2L), list.viewModels.map { it.reward.id })
    }

    @Test
    fun longCardNumbersAreSpacedAtSixAndTenAndNoCardDrawsNoBarcode() {
        UserSingleton.loyaltyCardNumber = "123456789012"
        // Spaces go after the sixth and ninth digits, so they sit at indexes 6 and 10 of the text.
        // Ten digits give "123456 789 0".
        assertEquals("123456 789 012", BarcodeDialogViewModel().cardNumber)
        UserSingleton.loyaltyCardNumber = "1234567890"
        assertEquals("123456 789 0", BarcodeDialogViewModel().cardNumber)

        // A view narrower than the code's modules still gets a whole barcode, one pixel a module.
        assertEquals(Code128Writer().encode("400000001").size, BarcodeUtil.getBarCodeImage("400000001", 40, 20)!!.width)

        UserSingleton.loyaltyCardNumber = null
        val screen = launch(BarcodeDisplayActivity::class.java)
        // A condition that is always true only drains pending work before the barcode views are
        // read.
        AppTestSupport.waitUntil { true }
        assertNull(screen.findViewById<ImageView>(R.id.rewardsBarcodeImage).drawable)
        // With no card number, no barcode is drawn and the progress indicator is not left
        // spinning.
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.rewardsBarcodeProgress).visibility)
    }
}
