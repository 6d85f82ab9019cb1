/*
 * Lists the user's punch cards. createViewModel wires a list view model to a repository backed by
 * the REST service and a local user-data cache. onCreate sets the layout, attaches the adapter and
 * starts one fetch, and the result is pushed into the adapter on the main thread. A toolbar menu
 * item opens a separate info screen.
 */
package com.lanvoto.roforewards.ui.punchcards

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.ui.common.ToolbarActivity
import com.lanvoto.roforewards.viewmodel.punchcards.PunchCardItemViewModel
import com.lanvoto.roforewards.viewmodel.punchcards.PunchCardListViewModel
import com.brasalor.LanvoTo4.R
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class PunchCardActivity : ToolbarActivity<PunchCardListViewModel>() {

    /**
     * Created with the activity so setupUI can attach it before any data arrives; updateList later
     * replaces its contents.
     */
    val recyclerAdapter = PunchCardsAdapter()

    override fun createViewModel(): PunchCardListViewModel {
        val restService = RofoRetrofitService.getRestService()
        val cache = UserDataCache(this)
        val repository = UserDataRepository(restService, cache)

        return PunchCardListViewModel(repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.punchcards_layout)

        // Both calls follow setContentView because setupUI looks up the RecyclerView by id.
        setupUI()
        updateFromNetwork()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.punchcard_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the info item is handled here; every item, including this one, still passes to the
        // superclass.
        if (item.itemId == R.id.action_info) {
            showInfo()
        }

        return super.onOptionsItemSelected(item)
    }

    //UI Methods
    fun setupUI() {
        setupToolbar()

        findViewById<RecyclerView>(R.id.punchCardRecyclerView).adapter = recyclerAdapter
        findViewById<RecyclerView>(R.id.punchCardRecyclerView).layoutManager = LinearLayoutManager(this)
    }

    private fun showInfo() {
        val intent = Intent(getActivity(), PunchCardInfoActivity::class.java)
        startActivity(intent)
    }

    //Networking Methods
    fun updateFromNetwork() {
        // The fetch runs on a new thread, and the result is observed on the main thread because
        // updateList touches views. On error only a debug log is written, so the list keeps
        // whatever it showed before.
        viewModel.getPunchCardListSingle()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<List<PunchCardItemViewModel>> {
                    override fun onSubscribe(d: Disposable) { disposables.add(d) }

                    override fun onSuccess(viewModels: List<PunchCardItemViewModel>) {
                        recyclerAdapter.updateList(viewModels)
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("Error getting punch cards!")
                    }
                })
    }
}
