/*
 * Pairs one redeem option with its redeem status as a single immutable value.
 */
package common.model

data class RewardsRedeemOptionStatus(
    val option: RewardsRedeemOption,
    val status: RedeemOptionStatus,
)
