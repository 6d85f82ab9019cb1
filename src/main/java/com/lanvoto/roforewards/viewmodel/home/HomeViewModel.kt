/*
 * Backs the home screen through data binding. Repository calls load the punch card with the most
 * punches, the tracked reward and a promotion image, and bindable getters derive display values
 * from these and from UserSingleton. Each update method returns a Completable whose mapping runs
 * only when it is subscribed. The notifyPropertyChanged calls inside those mappings tell bound
 * views which getters to read again. The point balance, user state and tracked reward id all come
 * from UserSingleton, so their values depend on what the repository and cache have stored there.
 */
package com.lanvoto.roforewards.viewmodel.home

import androidx.databinding.Bindable
import com.lanvoto.roforewards.model.PunchCard
import com.lanvoto.roforewards.model.Reward
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.repository.cache.AuthenticationCache
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel
import com.lanvoto.roforewards.viewmodel.punchcards.PunchCardItemViewModel
import com.lanvoto.roforewards.viewmodel.rewards.RewardsItemViewModel
import com.brasalor.LanvoTo4.BR
import io.reactivex.Completable
import io.reactivex.Single

class HomeViewModel(val userDataRepository: UserDataRepository) : ViewModel() {
    /**
     * Stays null until updatePunchCard finds a card, and the punch getters fall back to empty text
     * or false while it is null.
     */
    var punchCardViewModel: PunchCardItemViewModel?

    var rewardViewModel: RewardsItemViewModel?

    var promoImageURL: String

    init {
        punchCardViewModel = null
        rewardViewModel = null
        promoImageURL = ""
    }

    fun updatePointsBalance(): Completable {
        // Only the numPoints binding is refreshed, after the repository completes; numPoints
        // itself reads UserSingleton.pointsBalance.
        return userDataRepository.getCurrentPointsBalance().doOnComplete { this.notifyPropertyChanged(BR.numPoints) }
    }

    fun updatePunchCard(): Completable {
        // An empty list changes nothing, so a punch card shown earlier stays in place.
        return userDataRepository.getPunchCards().map { punchCards ->
            if (punchCards.size > 0) {
                // Show the punch card with the most punches earned
                var earnedPunchCard: PunchCard? = null

                for (nextPunchCard in punchCards) {
                    // The comparison is strictly greater, so ties keep the earliest card. With
                    // punches 2, 4, 4, the first card with 4 is chosen.
                    if (earnedPunchCard == null || nextPunchCard.punchesEarned > earnedPunchCard.punchesEarned) {
                        earnedPunchCard = nextPunchCard
                    }
                }

                earnedPunchCard?.let { cardToShow ->
                    punchCardViewModel = PunchCardItemViewModel(cardToShow)

                    // The image and all six punch bindings are refreshed, because each depends on
                    // the new punchCardViewModel.
                    notifyPropertyChanged(BR.punchCardImageUrl)
                    notifyPropertyChanged(BR.punch1Enabled)
                    notifyPropertyChanged(BR.punch2Enabled)
                    notifyPropertyChanged(BR.punch3Enabled)
                    notifyPropertyChanged(BR.punch4Enabled)
                    notifyPropertyChanged(BR.punch5Enabled)
                    notifyPropertyChanged(BR.punch6Enabled)

                }

            }
        }.toCompletable()
    }

    /**
     * This cache read runs on the calling thread when the method is called, before the returned
     * Completable is subscribed.
     */
    fun updateReward(): Completable {

        // Load the cached user into UserSingleton before loading rewards
        val authCache = AuthenticationCache(userDataRepository.cacheService.context)

        val cachedUserId = authCache.getUserIdFromCacheSynchronous()

        if (cachedUserId != null) {
            // Loading the cached user first means the trackedRewardsId checked in the mapping
            // belongs to that user.
            userDataRepository.cacheService.updateUserSingletonFromCacheSynchronous(cachedUserId)
        }

        return userDataRepository.getRewardsList().map { rewards ->

            var trackedReward: Reward? = null

            // An id of 0 or below skips the search. If no reward matches, rewardViewModel keeps
            // its previous value.
            if (UserSingleton.trackedRewardsId > 0) {
                for (nextReward in rewards) {
                    if (nextReward.id == UserSingleton.trackedRewardsId) {
                        trackedReward = nextReward
                        break
                    }
                }
            }

            if (trackedReward != null) {
                rewardViewModel = RewardsItemViewModel(trackedReward)

                notifyPropertyChanged(BR.rewardImageUrl)
                notifyPropertyChanged(BR.rewardsPercentEarned)
                notifyPropertyChanged(BR.rewardEndCircleFilledIn)
            }

        }.toCompletable()
    }

    @get:Bindable
    val numPoints: String
        get() {
            // A null balance shows as "0".
            val numPoints = UserSingleton.pointsBalance ?: 0
            return numPoints.toString()
        }

    /**
     * Lets callers refresh the points binding after UserSingleton changes somewhere else.
     */
    fun updateNumPoints() {
        notifyPropertyChanged(BR.numPoints)
    }

    @get:Bindable
    val rewardImageUrl: String
        get() = rewardViewModel?.reward?.imageUrl ?: ""

    @get:Bindable
    val punchCardImageUrl: String
        get() = punchCardViewModel?.punchCard?.imageUrl ?: ""

    /**
     * Indexes 0 through 5 back the six punch getters, and all return false until a punch card is
     * loaded.
     */
    fun getIsPunchFilledIn(index: Int): Boolean {
        return punchCardViewModel?.isEnabled(index) ?: false
    }

    @get:Bindable
    val isPunch1Enabled: Boolean
        get() = getIsPunchFilledIn(0)

    @get:Bindable
    val isPunch2Enabled: Boolean
        get() = getIsPunchFilledIn(1)

    @get:Bindable
    val isPunch3Enabled: Boolean
        get() = getIsPunchFilledIn(2)

    @get:Bindable
    val isPunch4Enabled: Boolean
        get() = getIsPunchFilledIn(3)

    @get:Bindable
    val isPunch5Enabled: Boolean
        get() = getIsPunchFilledIn(4)

    @get:Bindable
    val isPunch6Enabled: Boolean
        get() = getIsPunchFilledIn(5)

    @get:Bindable
    val rewardEndCircleFilledIn: Boolean
        get() {
            val rewardViewModel = rewardViewModel
            val pointBalance = UserSingleton.pointsBalance ?: 0

            // The circle fills once the balance covers the tracked reward's cost. A balance of 500
            // fills it at a cost of 500, and 499 does not.
            return (rewardViewModel != null && pointBalance >= rewardViewModel.reward.pointCost)
        }

    @get:Bindable
    val rewardsPercentEarned: Int
        get() = rewardViewModel?.percentEarned ?: 0

    @get:Bindable
    val isShowBarcode: Boolean
        get() {
            // Each of these three flags tests getUserState against a different state, so at most
            // one of them is true for a given state.
            return (UserSingleton.getUserState() == UserSingleton.UserState.USER_WITH_CARD)
        }

    @get:Bindable
    val isShowCreateAccountButton: Boolean
        get() {
            return (UserSingleton.getUserState() == UserSingleton.UserState.GUEST_USER)
        }

    @get:Bindable
    val isShowGenerateCardButton: Boolean
        get() {
            return (UserSingleton.getUserState() == UserSingleton.UserState.USER_WITHOUT_CARD)
        }

    fun setHasBeenPromptedAboutPushNotifications(): Completable {
        return userDataRepository.setBeenPromptedAboutPushNotifications()
    }

    fun getHasBeenPromptedAboutPushNotifications(): Single<Boolean> {
        return userDataRepository.getBeenPromptedAboutPushNotifications()
    }

    fun fetchPromoImage(): Completable {
        return userDataRepository.apiService.getPromotion().map { promoResponse ->
            val loadedURL = promoResponse.promoUrl

            // A null or empty URL leaves promoImageURL as it was.
            if (loadedURL != null && loadedURL.isNotEmpty()) {
                promoImageURL = loadedURL
            }

        }.toCompletable()
    }

    @get:Bindable
    val promoImage: String
        get() = promoImageURL

}
