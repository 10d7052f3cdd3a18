/*
 * Decides whether a redeem option is locked, enabled or disabled at checkout for one option level.
 * It uses the tier formatter to look up the option and the checkout params to describe the order.
 */
package ca.lorsazo.customer.rewardsold.rewards.data.formatter

import ca.lorsazo.customer.rewardsold.rewards.model.RedeemOptionStatus
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsCheckoutParams
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsOptionLevel
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOption
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOptionStatus

internal class RewardsCheckoutFormatterImpl(
    private val rewardsFormatter: IRewardsTierFormatter,
    private val rewardsCheckoutParams: RewardsCheckoutParams
) : RewardsCheckoutFormatter {

    override fun getRedeemOptionStatusByLevel(optionLevel: RewardsOptionLevel): RewardsRedeemOptionStatus {
        val redeemOption: RewardsRedeemOption = rewardsFormatter.getRedeemOptionByLevel(optionLevel)
        val status: RedeemOptionStatus = when {
            // The points check comes before every other check. For example, 300 available points
            // for a 500-point option gives LOCKED even when the order would otherwise qualify.
            rewardsCheckoutParams.availablePoints < redeemOption.points ->
                RedeemOptionStatus.LOCKED

            // ENABLED needs the order total to reach the option's value, with the cash, alcohol,
            // cannabis and isFullyPaidWithSkipCreditsOrder flags all false. If any of these fails,
            // the result is DISABLED.
            rewardsCheckoutParams.totalOrder >= redeemOption.value
                    && !rewardsCheckoutParams.isCashOrder
                    && !rewardsCheckoutParams.isAlcoholOrder
                    && !rewardsCheckoutParams.isCannabisOrder
                    && !rewardsCheckoutParams.isFullyPaidWithSkipCreditsOrder ->
                RedeemOptionStatus.ENABLED

            else ->
                RedeemOptionStatus.DISABLED
        }

        return RewardsRedeemOptionStatus(redeemOption, status)
    }
}
