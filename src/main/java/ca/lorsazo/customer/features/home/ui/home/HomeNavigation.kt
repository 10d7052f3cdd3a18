/*
 * Closed set of navigation destinations from the home screen. Destinations needing no input are
 * singleton objects. Those needing input carry it as data-class fields.
 */
package ca.lorsazo.customer.features.home.ui.home

import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListParams
import ca.lorsazo.customer.rewardsold.rewards.ui.levelup.RewardsLevelUpData
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayActivationParameters

sealed class HomeNavigation {
    object ReferScreen : HomeNavigation()
    object LocationOptIn : HomeNavigation()
    object CookieConsentFlow : HomeNavigation()
    object SkipPayActivationLogin : HomeNavigation()
    /**
     * As a data class, equality depends only on notificationId, so two events for the same id
     * compare equal.
     */
    data class OnboardingRewards(val notificationId: String) : HomeNavigation()
    data class SkipPayActivationWelcome(val skipPayActivationParam: SkipPayActivationParameters) :
        HomeNavigation()

    /**
     * The wrapped params are passed whole, so the destination receives the sort and list settings
     * unchanged.
     */
    data class CuisineDetail(val sortableRestaurantListParams: SortableRestaurantListParams) :
        HomeNavigation()

    data class RewardsLevelUp(val data: RewardsLevelUpData) : HomeNavigation()
    object ViewAllCuisines : HomeNavigation()
}
