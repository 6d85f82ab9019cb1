/*
 * Shows the deals tab: it builds a DealsViewModel over a user-data repository, binds it to the
 * layout and fills a RecyclerView with the list emitted by the view model's single. Data is
 * fetched when the view is created and again each time the fragment is shown after being hidden,
 * and each fetch replaces the adapter's list. The two reward buttons log an analytics event and
 * open their activities, and the info menu item opens the deals info screen.
 */
package com.lanvoto.roforewards.ui.deals

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.OnClick
import com.lanvoto.roforewards.constants.FirebaseConstants
import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.ui.common.BottomNavigationImplementer
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModelFragment
import com.lanvoto.roforewards.util.FirebaseUtil
import com.lanvoto.roforewards.viewmodel.deals.DealItemViewModel
import com.lanvoto.roforewards.viewmodel.deals.DealsViewModel
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.DealsLayoutBinding
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class DealsFragment : ViewModelFragment<DealsViewModel>(), BottomNavigationImplementer {

    /**
     * A single adapter lives as long as the fragment, so each refetch updates the same adapter
     * already attached to the list.
     */
    val recyclerAdapter = DealsAdapter()

    override fun createViewModel(): DealsViewModel {
        val circlekVendingApiService = RofoRetrofitService.getRestService()
        // The !! throws if the fragment has no activity when the view model is created.
        val cache = UserDataCache(activity!!)
        val repository = UserDataRepository(circlekVendingApiService, cache)
        return DealsViewModel(repository)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var rootView: View? = null

        // This call is what makes the system call onCreateOptionsMenu and onOptionsItemSelected
        // below.
        setHasOptionsMenu(true)

        // If inflation returns no binding, rootView stays null, nothing is bound and the method
        // returns null.
        val binding: DealsLayoutBinding? = DataBindingUtil.inflate(inflater, R.layout.deals_layout, container, false)
        binding?.let { rootView = binding.root }
        binding?.let { it.viewModel = viewModel }

        // ButterKnife binds against the inflated root, so the @OnClick methods attach to the
        // buttons in this layout.
        rootView?.let { ButterKnife.bind(this, it) }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        // Both steps run here rather than in onCreateView because setupUI reads views through
        // requireView, which throws until onCreateView has returned a view.
        getData()
    }

    /**
     * Only the change to visible triggers a refetch, so the list is refreshed each time show/hide
     * toggling brings this tab back; hiding does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getData()
        }
    }

    fun setupUI() {
        // Each requireView call looks the RecyclerView up again and throws if the fragment's view
        // does not exist.
        requireView().findViewById<RecyclerView>(R.id.dealsRecyclerView).adapter = recyclerAdapter
        requireView().findViewById<RecyclerView>(R.id.dealsRecyclerView).layoutManager = LinearLayoutManager(activity)
    }

    fun getData() {
        viewModel.getDataSingle()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: SingleObserver<List<DealItemViewModel>> {
                    override fun onSubscribe(d: Disposable) { disposables.add(d) }

                    override fun onSuccess(viewModels: List<DealItemViewModel>) {
                        // The whole list is replaced on every successful fetch.
                        recyclerAdapter.updateList(viewModels)
                    }

                    override fun onError(e: Throwable) {
                        // Failures are only logged, so whatever list was shown before stays on
                        // screen.
                        Timber.d("Error getting deals!")
                    }
                })
    }

    @OnClick(R.id.tobaccoRewardsBanner)
    fun tobaccoRewardsClicked() {
        // The !! throws if the button fires while the fragment is detached.
        FirebaseUtil.sendEvent(activity!!, FirebaseConstants.VIEWED_TOBACCO_REWARDS)
        startActivity(Intent(activity, TobaccoDealsActivity::class.java))
    }

    @OnClick(R.id.surveyImageButton)
    fun satisfactionSurveyClicked() {
        FirebaseUtil.sendEvent(activity!!, FirebaseConstants.VIEWED_SATISFACTION_SURVEY)
        startActivity(Intent(activity, SurveyDealsActivity::class.java))
    }

// Handling options menu settings

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only action_info is handled here, but every item is still passed to super, and super's
        // result is returned.
        if (item.itemId == R.id.action_info) {
            Timber.d("Info Pressed!")
            startActivity(Intent(activity, DealsInfoActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.rewards_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The title shown for this tab comes from the nav_deals string of the given context.
     */
    override fun getTitle(context: Context): String? {
        return context.getString(R.string.nav_deals)
    }

    companion object {
        /**
         * Returns a plain instance with no arguments, so there is no state to restore beyond the
         * fragment's own.
         */
        fun newInstance(): DealsFragment {
            return DealsFragment()
        }
    }
}
