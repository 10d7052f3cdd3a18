/*
 * Maps true to Some(HomeNavigation.LocationOptIn) and false to None, so only a true flag yields
 * navigation.
 */
package ca.lorsazo.customer.features.home.ui.home

/**
 * Fetches the challenge count, turns it into badge text and pushes that text to the relay.
 */
private suspend fun HomeViewModelImpl.setUpRewardsNotificationBadge11() {
    rewardsNotificationBadgeRelay.accept(getNotificationBadgeText(fetchChallengeCount()))
}
