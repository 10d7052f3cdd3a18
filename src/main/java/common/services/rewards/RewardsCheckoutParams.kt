/*
 * Immutable snapshot of an order's points, total and flags, used to decide reward eligibility.
 */
package common.services.rewards

data class RewardsCheckoutParams(
    val availablePoints: Int,
    val totalOrder: Long,
    val isSkippay: Boolean,
    val isCashOrder: Boolean,
    val isAlcoholOrder: Boolean,
    val isCannabisOrder: Boolean,
    val isFullyPaidWithSkipCreditsOrder: Boolean,
)
