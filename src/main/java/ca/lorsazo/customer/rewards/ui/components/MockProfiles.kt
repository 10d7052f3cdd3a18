package ca.lorsazo.customer.rewards.ui.components

import ca.lorsazo.customer.rewards.model.profile.Profile
import ca.lorsazo.customer.rewards.model.profile.RewardsProfileTierType

/**
 * Sample profile for the header previews: the GOLD profile that RewardsUiModelProvider shows.
 */
internal object MockProfiles {
    fun getRewardsMockProfile() = Profile(
        "<iSkipPoints_1> Pts",
        38000,
        RewardsProfileTierType.GOLD,
        "Orange",
        "Redeemable value: $15"
    )
}
