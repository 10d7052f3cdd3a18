/*
 * ViewModel contract for order rewards: pass a RewardsDetails to setOrderRewardsDetails, then
 * collect the four flows holding visibility, totals and per-line earned points as text.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.reward.viewmodel

import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.orderreview.api.domain.model.RewardsDetails
import kotlinx.coroutines.flow.Flow

sealed class IOrderRewardsViewModel : ViewModel() {

    abstract val detailsVisibility: Flow<Boolean>
    abstract val pointsEarnedTotal: Flow<String>
    abstract val pointsRedeemed: Flow<String>
    abstract val pointsEarnedDetails: Flow<List<Pair<String, String>>>

    abstract fun setOrderRewardsDetails(rewardsDetails: RewardsDetails)
}
