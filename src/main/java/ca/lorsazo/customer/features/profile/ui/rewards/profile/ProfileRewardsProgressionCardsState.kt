/*
 * Builds the rewards progression cards shown on the profile, plus the card to select first. It
 * creates one ProgressionCard per tier that needs orders, giving each card the tier before it and
 * the placed order count. It then picks the starting card from the card types. The private
 * constructor means this state can only be built through create.
 */
package ca.lorsazo.customer.features.profile.ui.rewards.profile

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.reactive.getOrNone
import ca.lorsazo.customer.rewardsold.progress.ProgressionCard
import ca.lorsazo.customer.rewardsold.progress.ProgressionCardType
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsFormatter
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsProfile

data class ProfileRewardsProgressionCardsState private constructor(
    val cards: List<ProgressionCard> = emptyList(),
    val initialCardSelectionIndex: Int = 0,
) {

    companion object {

        fun create(
            rewardsProfile: RewardsProfile,
            formatter: IRewardsFormatter,
            resources: Resources,
        ): ProfileRewardsProgressionCardsState {
            // Every card gets the same placed-orders count, so each card works out its own state
            // against one shared number.
            val placedOrders = rewardsProfile.orders.placed
            val cards =
                rewardsProfile
                    .tiers
                    .filter { tier -> tier.minimumOrders > 0 }
                    .sortedBy { it.ordinal }
                    .let { tiers ->
                        tiers.mapIndexed { index, tier ->
                            tier to tiers.getOrNone(index - 1)
                        }
                    }
                    .map { (tier, previousTier) ->
                        ProgressionCard.create(
                            tier,
                            previousTier,
                            placedOrders,
                            formatter,
                            resources
                        )
                    }
            val initialCardSelectionIndex =
                if (cards.last().type == ProgressionCardType.KEEP_TIER) {
                    0
                } else {
                    // Prefer the first tier to keep, then the first locked one, then the first unlocked one
                    var index = cards.indexOfFirst { it.type == ProgressionCardType.KEEP_TIER }.indexToOption()
                    if (index.isEmpty()) {
                        index = cards.indexOfFirst { it.type == ProgressionCardType.LOCKED }.indexToOption()
                    }
                    if (index.isEmpty()) {
                        index = cards.indexOfFirst { it.type == ProgressionCardType.UNLOCKED }.indexToOption()
                    }
                    // If no card matches any of the three types, selection falls back to the first
                    // card.
                    index.getOrElse { 0 }
                }

            return ProfileRewardsProgressionCardsState(
                cards =
                    // When the last card is a tier to keep, only the tiers to keep are shown
                    if (cards.last().type == ProgressionCardType.KEEP_TIER) {
                        cards.filter { card -> card.type == ProgressionCardType.KEEP_TIER }
                    } else {
                        cards
                    },
                initialCardSelectionIndex = initialCardSelectionIndex
            )
        }

        /**
         * indexOfFirst returns -1 when nothing matches, and this turns that into None so the
         * fallback checks above can test isEmpty.
         */
        private fun Int.indexToOption(): Option<Int> = if (this == -1) None else Some(this)
    }
}
