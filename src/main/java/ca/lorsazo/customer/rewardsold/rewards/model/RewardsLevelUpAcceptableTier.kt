/*
 * Maps a tier number to TIER_2 only when it is 2; any other number yields None.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

enum class RewardsLevelUpAcceptableTier {
    TIER_2;

    companion object {
        fun from(tier: Int): Option<RewardsLevelUpAcceptableTier> = when (tier) {
            2 -> Some(TIER_2)
            else -> None
        }
    }
}
