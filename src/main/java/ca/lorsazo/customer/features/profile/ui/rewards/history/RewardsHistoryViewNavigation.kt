/*
 * Closed set of navigation targets: going back or opening rewards info.
 */
package ca.lorsazo.customer.features.profile.ui.rewards.history

sealed class RewardsHistoryViewNavigation {
    object GoBack : RewardsHistoryViewNavigation()
    object RewardsInfo : RewardsHistoryViewNavigation()
}
