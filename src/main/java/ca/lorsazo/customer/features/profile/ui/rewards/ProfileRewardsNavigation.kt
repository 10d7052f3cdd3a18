/*
 * Closed set of navigation targets: rewards history or rewards info.
 */
package ca.lorsazo.customer.features.profile.ui.rewards

sealed class ProfileRewardsNavigation {
    object RewardsHistory : ProfileRewardsNavigation()
    object RewardsInfo : ProfileRewardsNavigation()
}
