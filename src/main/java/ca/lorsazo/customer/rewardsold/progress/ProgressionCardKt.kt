/*
 * Holds the pure logic behind progression cards. It classifies a tier by its status and order
 * count, and it lays out the numbered order check marks for the tier's range. It also counts the
 * days left in the current month. Separately, it resolves a points balance to the best redeem
 * option reached.
 */
@file:JvmName("ProgressionCardKt")

package ca.lorsazo.customer.rewardsold.progress

import arrow.core.Option
import arrow.core.getOrElse
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.rewardsold.progress.ProgressionCardType.KEEP_TIER
import ca.lorsazo.customer.rewardsold.progress.ProgressionCardType.LOCKED
import ca.lorsazo.customer.rewardsold.progress.ProgressionCardType.UNLOCKED
import ca.lorsazo.customer.rewardsold.progress.ProgressionCardType.UNLOCKED_INACTIVE
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsTier
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsTierStatus
import java.util.Calendar

fun getCardType(
	tier: RewardsTier,
	ordersMade: Int
): ProgressionCardType {
	// With minimumOrders 5 and 3 orders, a CURRENT tier gives KEEP_TIER while any other status
	// gives LOCKED. At 5 or more orders they give UNLOCKED and UNLOCKED_INACTIVE.
	return when (tier.status) {
		RewardsTierStatus.CURRENT -> if (ordersMade < tier.minimumOrders) KEEP_TIER else UNLOCKED
		else ->
			if (ordersMade < tier.minimumOrders) {
				LOCKED
			} else {
				UNLOCKED_INACTIVE
			}
	}
}

// Check marks start right after the previous tier's minimum orders, or at 1 when keeping the current tier.
fun getCheckMarks(
	cardType: ProgressionCardType,
	tier: RewardsTier,
	previous: Option<RewardsTier>,
	ordersMade: Int,
	resources: Resources
): List<OrderProgressCheckMark> {
	val idx =
		if (cardType == KEEP_TIER) 1 else previous.getOrElse { null }?.minimumOrders?.let { total ->
			total + 1
		} ?: 1
	// For example, a previous minimum of 3, a tier minimum of 6 and 4 orders give marks 4, 5 and
	// 6, with only 4 achieved. If the start exceeds the tier minimum, the range is empty and no
	// marks are returned.
	return (idx..tier.minimumOrders).map { num ->
		OrderProgressCheckMark(
			ordinal = num.toString(),
			achieved = num <= ordersMade,
			marginStart = resources.dipToPx(4),
			marginEnd = resources.dipToPx(4)
		)
	}
}

fun getDaysLeftForCurrentMonth(): Int {
	val now = Calendar.getInstance()
	val nowDay: Int = now.get(Calendar.DAY_OF_MONTH)
	val maxDay: Int = now.getActualMaximum(Calendar.DAY_OF_MONTH)
	// The current day is excluded. In a 31-day month, day 1 gives 30 and the last day gives 0.
	return maxDay - nowDay
}

/**
 * Returns the value of the highest option whose points do not exceed the balance, scanning in list
 * order. It assumes ascending points and throws on an empty list. With options at 100, 200 and
 * 500, a balance of 250 gives the 200 option, 50 gives null and 600 gives the last option.
 */
internal fun findRedeemableValueForPoints(
	rewardsOptionLevel: List<ProgressBarRedeemOption>,
	points: Int
): String? {
	return if (points < rewardsOptionLevel.first().points) {
		null
	} else {
		for (i in 1 until rewardsOptionLevel.size) {
			if (points < rewardsOptionLevel[i].points) {
				return rewardsOptionLevel[i - 1].value
			}
		}
		return rewardsOptionLevel.last().value
	}
}
