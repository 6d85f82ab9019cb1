/*
 * Lists the tobacco deals: the same GET /deals call as the deals tab, through a DealsViewModel,
 * keeping only the deals flagged isTobacco, shown with the deals tab's adapter. Opened from the
 * tobacco rewards banner of the deals tab.
 */
package com.lanvoto.roforewards.ui.deals

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.ui.common.ToolbarActivity
import com.lanvoto.roforewards.viewmodel.deals.DealItemViewModel
import com.lanvoto.roforewards.viewmodel.deals.DealsViewModel
import com.brasalor.LanvoTo4.R

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class TobaccoDealsActivity : ToolbarActivity<DealsViewModel>() {

    val recyclerAdapter = DealsAdapter()

    override fun createViewModel(): DealsViewModel {
        val repository = UserDataRepository(RofoRetrofitService.getRestService(), UserDataCache(this))
        return DealsViewModel(repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.info_list_layout)
        setupToolbar()
        setTitle(R.string.tobacco_deals_title)

        findViewById<RecyclerView>(R.id.infoRecyclerView).adapter = recyclerAdapter
        findViewById<RecyclerView>(R.id.infoRecyclerView).layoutManager = LinearLayoutManager(this)

        getData()
    }

    fun getData() {
        viewModel.getDataSingle()
                .map { viewModels -> viewModels.filter { it.deal.isTobacco } }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: SingleObserver<List<DealItemViewModel>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(viewModels: List<DealItemViewModel>) {
                        recyclerAdapter.updateList(viewModels)
                    }

                    override fun onError(e: Throwable) {
                        // As on the deals tab, a failure is only logged and the list stays as it was.
                        Timber.d("Error getting tobacco deals!")
                    }
                })
    }
}
