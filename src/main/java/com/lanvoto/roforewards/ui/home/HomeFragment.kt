/*
 * Home screen fragment that builds its HomeViewModel from a REST service and a local user cache,
 * inflates a data-bound layout and wires click handlers through ButterKnife. On each resume it
 * loads the promo image, refreshes the points balance, reward and punch card data behind a
 * spinning progress icon, and starts a Handler timer that repeats that refresh every five minutes.
 * The timer is stopped in onPause, so refreshes only run while the fragment is resumed. Button
 * clicks open the rewards, punch card, barcode, card creation or login screens. A location lookup
 * starts when the view is created, and the shared user location holds a default until it finishes.
 */
package com.lanvoto.roforewards.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.gms.maps.model.LatLng
import com.lanvoto.roforewards.constants.FirebaseConstants
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.ui.common.BottomNavigationImplementer
import com.lanvoto.roforewards.ui.common.TopCropImageView
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModelFragment
import com.lanvoto.roforewards.ui.login.LoginActivity
import com.lanvoto.roforewards.ui.punchcards.PunchCardActivity
import com.lanvoto.roforewards.ui.rewards.RewardsActivity
import com.lanvoto.roforewards.ui.settings.rewards.RewardsCardInfoActivity
import com.lanvoto.roforewards.util.FirebaseUtil
import com.lanvoto.roforewards.util.ImageUtil
import com.lanvoto.roforewards.util.LocationUtil
import com.lanvoto.roforewards.viewmodel.home.HomeViewModel
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.HomeLayoutBinding

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class HomeFragment : ViewModelFragment<HomeViewModel>(), BottomNavigationImplementer {

    var binding: HomeLayoutBinding? = null

    private var timerHandler: Handler? = null
    private var timerRunnable: Runnable? = null

    /**
     * 5 * 60 * 1000 = 300000 ms between timed refreshes.
     */
    private val UPDATE_REFRESH_TIME = 5 * 60 * 1000L // every 5 min
    /**
     * Half of this value (500 ms) is used as the length of one spinner turn.
     */
    private val SPIN_ANIMATION_TIME = 1 * 1000L // 1 sec

    /**
     * Builds a new repository each time it is called; activity!! throws if the fragment is not
     * attached.
     */
    override fun createViewModel(): HomeViewModel {
        val service = RofoRetrofitService.getRestService()
        val cache = UserDataCache(activity!!)
        val repository = UserDataRepository(service, cache)
        return HomeViewModel(repository)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getTitle(context: Context): String? {
        return null
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                     savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_layout, container, false)
        val view = binding?.root

        // Runs before the view model is bound, so the location request does not depend on the
        // binding.
        getUserLocation()

        binding?.viewModel = viewModel
        // Binding attaches the @OnClick methods below to the views in this layout.
        view?.let { ButterKnife.bind(this, it) }

        return view
    }

    override fun onResume() {
        super.onResume()

        // Every resume reloads the data and restarts the timer that onPause stopped.
        updateUI(view)
    }

    override fun onPause() {
        super.onPause()

        // Without this, the posted runnable would keep calling updateData, which dereferences
        // view!!, after the fragment leaves the screen.
        stopUpdateTimer()
    }

    fun updateUI(view: View?) {
        updatePromoImage()
        updateData()
        startUpdateTimer()

    }

    fun updatePromoImage() {
        viewModel.fetchPromoImage()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: CompletableObserver {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onComplete() {
                        // Completion can arrive after the fragment is detached, so isAdded is
                        // checked before touching the view. An empty URL leaves the current image
                        // in place.
                        if (!viewModel.promoImage.isEmpty() && isAdded) {
                            val promoImageView = view!!.findViewById<TopCropImageView>(R.id.topImageView)
                            ImageUtil.loadPromoImage(promoImageView, viewModel.promoImage)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.d("HomeFragment", "Promo Image Fetch Error")
                    }
                })
    }

    fun updateData() {
        val pointsBalanceCompletable = viewModel.updatePointsBalance()
        val rewardCompletable = viewModel.updateReward()
        val punchCardCompletable = viewModel.updatePunchCard()

        val completables = ArrayList<Completable>()
        completables.add(pointsBalanceCompletable)
        completables.add(rewardCompletable)
        completables.add(punchCardCompletable)

        // The merged Completable completes only after all three updates complete, and it fails as
        // soon as any one of them fails.
        val mergedCompletables = Completable.merge(completables)

        // The spinner is shown and started before subscribing, so it stays visible for the whole
        // merged request.
        view!!.findViewById<ImageView>(R.id.pointsProgressSpinner).visibility = View.VISIBLE
        view!!.findViewById<ImageView>(R.id.pointsProgressSpinner).startAnimation(getProgressSpinnerAnimation())

        mergedCompletables
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: CompletableObserver {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onComplete() {
                        // Hides the spinner only while the fragment is still attached, because
                        // view would be null otherwise.
                        if (isAdded) {
                            view!!.findViewById<ImageView>(R.id.pointsProgressSpinner).clearAnimation()
                            view!!.findViewById<ImageView>(R.id.pointsProgressSpinner).visibility = View.INVISIBLE
                        }
                    }

                    // Errors are handled like success: the spinner is stopped and hidden, and the
                    // Throwable is not used.
                    override fun onError(e: Throwable) {
                        if (isAdded) {
                            view!!.findViewById<ImageView>(R.id.pointsProgressSpinner).clearAnimation()
                            view!!.findViewById<ImageView>(R.id.pointsProgressSpinner).visibility = View.INVISIBLE
                        }
                    }
                })
    }

    fun getProgressSpinnerAnimation() : Animation {
        // A full 0 to 360 degree turn around the view's own centre, since both pivots are 0.5 of
        // its size.
        val anim = RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f)
        anim.setInterpolator(LinearInterpolator())
        // With SPIN_ANIMATION_TIME = 1000, each turn lasts 1000 / 2 = 500 ms and repeats until
        // clearAnimation is called.
        anim.setDuration(SPIN_ANIMATION_TIME / 2)
        anim.setRepeatCount(Animation.INFINITE)
        return anim
    }

    private fun startUpdateTimer() {
        // The null check stops a second runnable from being created while one is already
        // scheduled. stopUpdateTimer resets the handler to null so the next resume builds a fresh
        // one.
        if (timerHandler == null) {
            // Handler() uses the looper of the calling thread, which is the main thread in
            // onResume, so updateData runs where view access is allowed.
            timerHandler = Handler()
            timerRunnable = object: Runnable {
                override fun run() {
                    Timber.d("TIMER: updating data!")

                    updateData()

                    // The runnable reschedules itself after each run, giving a refresh every
                    // 300000 ms until its callbacks are removed.
                    timerHandler?.postDelayed(timerRunnable, UPDATE_REFRESH_TIME)
                }
            }

            // The first run is posted with no delay, so the timer also refreshes right away.
            timerHandler?.post(timerRunnable)
        }
    }

    private fun stopUpdateTimer() {
        if (timerHandler != null && timerRunnable != null) {
            // Removes the pending delayed post so the refresh chain ends.
            timerHandler?.removeCallbacks(timerRunnable)
        }

        timerHandler = null
    }

    @OnClick(R.id.btn_rewards)
    internal fun rewardsButtonClicked() {
        // activity!! throws if the click arrives while the fragment is detached.
        FirebaseUtil.sendEvent(activity!!, FirebaseConstants.VIEWED_REWARDS)

        val intent = Intent(activity, RewardsActivity::class.java)
        startActivity(intent)
    }

    @OnClick(R.id.btn_punch_cards)
    internal fun punchCardButtonClicked() {
        FirebaseUtil.sendEvent(activity!!, FirebaseConstants.VIEWED_PUNCH_CARDS)

        val intent = Intent(activity, PunchCardActivity::class.java)
        startActivity(intent)
    }


    @OnClick(R.id.loginCreateAccountButton)
    internal fun loginCreateAccountButtonClicked() {
        // logout of current UserSingleton
        UserSingleton.invalidate()

        val intent = Intent(activity, LoginActivity::class.java)
        // NEW_TASK together with CLEAR_TASK clears the current task, so after the user is
        // invalidated the login screen is the only activity left.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    @OnClick(R.id.barcodeImageView)
    fun showBarcodeDialog() {
        startActivity(Intent(activity, BarcodeDisplayActivity::class.java))
    }

    // button to create a card
    @OnClick(R.id.generateCardButton)
    internal fun generateCardButtonClicked() {
        Timber.d("clicked generate card!")

        val intent = Intent(activity, RewardsCardInfoActivity::class.java)
        startActivity(intent)
    }

    /*
     ** Location
    */

    val LOCATION_PERMISSION_REQUEST = 101
    private fun getUserLocation() {
        // The callback only overwrites UserSingleton.userLocation when a location arrives, and it
        // can do so at any later time.
        LocationUtil.getUserLocation(this, LOCATION_PERMISSION_REQUEST, true, object: LocationUtil.LocationCallback {
            override fun gotLocation(latLng: LatLng) {
                Timber.d("got location lat: ${latLng.latitude} lon: ${latLng.longitude}")
                UserSingleton.userLocation = latLng
            }
        })
        // default location until the callback delivers the real one
        UserSingleton.userLocation = LocationUtil.getDefaultLocation()
    }

    companion object {
        /**
         * Takes no arguments, so there is no argument Bundle to restore.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
