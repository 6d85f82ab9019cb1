/*
 * Fetches punch cards from UserDataRepository and turns them into item view models, ordered from
 * most to fewest punches earned.
 */
package com.lanvoto.roforewards.viewmodel.punchcards

import com.lanvoto.roforewards.model.PunchCard
import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel

import io.reactivex.Single

class PunchCardListViewModel(val userDataRepository: UserDataRepository) : ViewModel() {

    /**
     * Not filled by getPunchCardListSingle, which maps results directly into item view models.
     */
    var punchCardList: List<PunchCard> = ArrayList()

    fun getPunchCardListSingle(): Single<List<PunchCardItemViewModel>> {
        return userDataRepository.getPunchCards()
            .map {
                val viewModels = ArrayList<PunchCardItemViewModel>()
                // The sort is stable, so cards with equal punches keep repository order; punches
                // 2, 5, 5 come out as 5, 5, 2, and an empty result gives an empty list.
                for(pc in it.sortedByDescending { punchCard ->
                    punchCard.punchesEarned
                }) {
                    viewModels.add(PunchCardItemViewModel(pc))
                }
                viewModels
            }
    }

}
