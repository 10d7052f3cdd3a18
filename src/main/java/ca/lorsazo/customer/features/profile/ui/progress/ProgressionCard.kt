/*
 * Builds the view data for a rewards tier progression card from a tier, an optional previous tier
 * and the number of orders made. The card type is derived first because it then selects the title,
 * subtitle, check marks and earning-rate text. The private constructor leaves create as the only
 * way to build a card.
 */
package ca.lorsazo.customer.features.profile.ui.progress

import androidx.annotation.DrawableRes

import arrow.core.Option

import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.services.utilities.Formatter
import ca.lorsazo.customer.extras.utilities.Resources
import ca.lorsazo.customer.features.profile.ui.getCardType
import ca.lorsazo.customer.features.profile.ui.getCheckMarks
import ca.lorsazo.customer.rewardsold.progress.getDaysLeftForCurrentMonth
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsTier

data class ProgressionCard private constructor(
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
        fun create(tier: RewardsTier, previous: Option<RewardsTier>, ordersMade: Int, formatter: Formatter, resources: Resources): ProgressionCard {
            val type = getCardType(tier, ordersMade)
            // The type's title string is a format pattern that takes the tier name, and the
            // subtitle pattern takes the tier's minimum order count.
            val title = String.format(resources.getString(type.title), tier.name)
            val subtitle = String.format(resources.getString(type.subtitle), tier.minimumOrders)
            val checkMarks = getCheckMarks(type, tier, previous, ordersMade, resources)
            // The icon is looked up by the tier's ordinal, not its name.
            val tierIcon = formatter.getRewardsTierIcon(tier.ordinal)
            val tierName = tier.name
            val tierDescription = formatter.formatEarningRateForProgressionCard(tier, type)
            // daysLeft is read once when create runs and is never refreshed on an existing card.
            val daysLeft = getDaysLeftForCurrentMonth()
            return ProgressionCard(type, title, subtitle, checkMarks, tierIcon, tierName, tierDescription, daysLeft)
        }
    }
}
