/*
 * Navigation targets for the level-up screen, with Restaurants as the only case.
 */
package ca.lorsazo.customer.features.rewards.ui.levelup

sealed class RewardsLevelUpNavigation {

    object Restaurants : RewardsLevelUpNavigation()

}
