/*
 * Pass outcome with two cases: NoPass, or PassSuccess wrapping a FreeDeliveryPassData value.
 */
package ca.lorsazo.customer.rewards.model.pass

import ca.lorsazo.customer.rewardsnew.domain.model.FreeDeliveryPassData

sealed class RewardsPassStatus {
    data object NoPass: RewardsPassStatus()
    data class PassSuccess(val freeDeliveryPassData: FreeDeliveryPassData): RewardsPassStatus()
}
