package ca.lorsazo.customer.features.profile.ui

import arrow.core.Option
import arrow.core.getOrElse
import ca.lorsazo.customer.extras.utilities.Resources
import ca.lorsazo.customer.features.profile.ui.progress.OrderProgressCheckMark
import ca.lorsazo.customer.features.profile.ui.progress.ProgressionCardType
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsTier
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsTierStatus

/**
 * A CURRENT tier below its minimum is KEEP_TIER, otherwise UNLOCKED; other statuses are LOCKED
 * below the minimum and UNLOCKED_INACTIVE at or above it.
 */
fun getCardType(tier: RewardsTier, ordersMade: Int): ProgressionCardType = when (tier.status) {
    RewardsTierStatus.CURRENT -> if (ordersMade < tier.minimumOrders) ProgressionCardType.KEEP_TIER else ProgressionCardType.UNLOCKED
    else -> if (ordersMade < tier.minimumOrders) ProgressionCardType.LOCKED else ProgressionCardType.UNLOCKED_INACTIVE
}

// Marks start right after the previous tier's minimum orders, or at 1 when keeping the current tier.
fun getCheckMarks(
    cardType: ProgressionCardType,
    tier: RewardsTier,
    previous: Option<RewardsTier>,
    ordersMade: Int,
    resources: Resources
): List<OrderProgressCheckMark> {
    val start = if (cardType == ProgressionCardType.KEEP_TIER) 1 else previous.map { it.minimumOrders + 1 }.getOrElse { 1 }
    return (start..tier.minimumOrders).map { num ->
        OrderProgressCheckMark(
            ordinal = num.toString(),
            achieved = num <= ordersMade,
            marginStart = resources.dipToPx(4),
            marginEnd = resources.dipToPx(4)
        )
    }
}
