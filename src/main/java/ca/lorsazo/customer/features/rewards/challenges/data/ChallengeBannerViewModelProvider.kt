/*
 * Adapts the restaurant list service to the challenge banner's provider interface. It forwards the
 * display mode and cart-visibility streams unchanged, so the banner reacts to the same state the
 * restaurant list exposes.
 */
package ca.lorsazo.customer.features.rewards.challenges.data

import ca.lorsazo.customer.features.restaurants.data.RestaurantListService
import ca.lorsazo.customer.rewardsold.challenge.provider.IChallengeBannerViewModelProvider
import ca.lorsazo.customer.shim.restaurant.DisplayMode

import io.reactivex.Observable

class ChallengeBannerViewModelProvider(
    private val restaurantListService: RestaurantListService
) : IChallengeBannerViewModelProvider {

    override fun displayMode(): Observable<DisplayMode> = restaurantListService.displayMode()

    override fun isCartDisplayed(): Observable<Boolean> = restaurantListService.isCartDisplayed

}
