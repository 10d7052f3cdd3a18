/*
 * Lists where this screen can navigate, and only Restaurants is declared.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.levelup

sealed class RewardsLevelUpNavigation {

    object Restaurants : RewardsLevelUpNavigation()

}
