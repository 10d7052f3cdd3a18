/*
 * Gives checkout the redeem option and its status for one level.
 */
package common.services.rewards

import common.model.RewardsRedeemOptionStatus

interface RewardsCheckoutFormatter {
    fun getRedeemOptionStatusByLevel(
        optionLevel: RewardsOptionLevel
    ): RewardsRedeemOptionStatus
}
