/*
 * Declares one operation that returns the redeem option status for a given option level at
 * checkout.
 */
package ca.lorsazo.customer.rewardsold.rewards.data.formatter

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsOptionLevel
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOptionStatus

interface RewardsCheckoutFormatter {
    fun getRedeemOptionStatusByLevel(optionLevel: RewardsOptionLevel): RewardsRedeemOptionStatus
}
