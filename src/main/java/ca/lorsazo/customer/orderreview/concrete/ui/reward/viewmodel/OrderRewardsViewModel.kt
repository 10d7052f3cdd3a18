/*
 * Turns one RewardsDetails into display values and emits them on four shared flows, in a fixed
 * order, from one coroutine per setOrderRewardsDetails call.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.reward.viewmodel

import ca.lorsazo.customer.orderreview.api.domain.model.RewardsDetails
import ca.lorsazo.customer.uikit.extensions.formatInteger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class OrderRewardsViewModel : IOrderRewardsViewModel() {

    /**
     * No replay or buffer: a value emitted while nobody collects is lost, so collectors must
     * subscribe before setOrderRewardsDetails.
     */
    override val detailsVisibility = MutableSharedFlow<Boolean>()
    override val pointsEarnedTotal = MutableSharedFlow<String>()
    override val pointsRedeemed = MutableSharedFlow<String>()
    override val pointsEarnedDetails = MutableSharedFlow<List<Pair<String, String>>>()

    override fun setOrderRewardsDetails(rewardsDetails: RewardsDetails) {
        viewModelScope.launch {
            // True when either total is above zero, e.g. 0 earned and 50 redeemed gives true.
            detailsVisibility.emit(rewardsDetails.pointsEarnedTotal > 0 || rewardsDetails.pointsRedeemed > 0)
            pointsEarnedTotal.emit(rewardsDetails.pointsEarnedTotal.formatInteger())
            pointsRedeemed.emit(rewardsDetails.pointsRedeemed.formatInteger())
            val pointsEarned = rewardsDetails.pointsEarned.map { pointsEarned ->
                pointsEarned.description to pointsEarned.delta.formatInteger(true)
            }
            pointsEarnedDetails.emit(pointsEarned)
        }
    }
}
