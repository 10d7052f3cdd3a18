/*
 * Builds the display model for one rewards-tier progression card. create first picks the card
 * type, because the title and subtitle resources, the check marks and the earning-rate text all
 * depend on it. The remaining fields come from the tier, the formatter and the resources. The
 * pager adapter binds the resulting data class straight into its view.
 */
package ca.lorsazo.customer.rewardsold.progress

import androidx.annotation.DrawableRes
import arrow.core.Option
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsFormatter
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsTier

data class ProgressionCard(
	val type: ProgressionCardType,
	val title: String,
	val subtitle: String,
	val checkMarks: List<OrderProgressCheckMark>,
	@DrawableRes val tierIcon: Int,
	val tierName: String,
	val tierDescription: List<TextPart>,
	val daysLeft: Int
) {

	companion object {

		fun create(
			tier: RewardsTier,
			previous: Option<RewardsTier>,
			ordersMade: Int,
			formatter: IRewardsFormatter,
			resources: Resources
		): ProgressionCard {
			val cardType = getCardType(tier, ordersMade)

			return ProgressionCard(
				type = cardType,
				title = resources.getString(cardType.title).format(tier.name),
				subtitle = resources.getString(cardType.subtitle)
					.format(tier.minimumOrders),
				checkMarks = getCheckMarks(cardType, tier, previous, ordersMade, resources),
				tierIcon = formatter.getRewardsTierIcon(tier.ordinal),
				tierName = tier.name,
				tierDescription = formatter.formatEarningRateForProgressionCard(tier, cardType),
				daysLeft = getDaysLeftForCurrentMonth()
			)
		}
	}
}
