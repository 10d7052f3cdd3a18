/*
 * Checkout formatter that looks up a level's redeem option and grades it against the stored
 * checkout params.
 */
package common.services.rewards

import common.model.RedeemOptionStatus
import common.model.RewardsRedeemOptionStatus

internal class RewardsCheckoutFormatterImpl(
    private val rewardsFormatter: RewardsFormatter,
    private val rewardsCheckoutParams: RewardsCheckoutParams
): RewardsCheckoutFormatter {

    override fun getRedeemOptionStatusByLevel(optionLevel: RewardsOptionLevel) =
        rewardsFormatter.getRedeemOptionByLevel(optionLevel).let { redeemOption ->
            RewardsRedeemOptionStatus(
                option = redeemOption,
                status = when {
                    // A shortage of points outranks every other check: with 300 points and an
                    // option costing 500, the result is LOCKED even for a cash order.
                    rewardsCheckoutParams.availablePoints < redeemOption.points -> RedeemOptionStatus.LOCKED
                    // Otherwise the option is DISABLED if its value exceeds the order total or any
                    // listed flag is set; isSkippay is not checked here.
                    rewardsCheckoutParams.totalOrder < redeemOption.value ||
                            rewardsCheckoutParams.isCashOrder ||
                            rewardsCheckoutParams.isAlcoholOrder ||
                            rewardsCheckoutParams.isCannabisOrder ||
                            rewardsCheckoutParams.isFullyPaidWithSkipCreditsOrder -> RedeemOptionStatus.DISABLED
                    else -> RedeemOptionStatus.ENABLED
                }
            )
        }
}
