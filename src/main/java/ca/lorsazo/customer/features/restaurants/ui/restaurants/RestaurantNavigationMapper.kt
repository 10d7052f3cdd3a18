/*
 * Turns a selected restaurant into the navigation action that opens the Step 3 trampoline from the
 * home screen.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

/**
 * Maps a selected [RestaurantSummary] to the Step 3 trampoline navigation.
 */
internal object RestaurantNavigationMapper
    : (RestaurantSummary) -> HomeFragmentDirections.ToStep3Trampoline {
    // The flag passed to Step3Params is true only when promotionId is non-null, so a restaurant
    // whose promotionId is null gives false.
    override fun invoke(restaurant: RestaurantSummary): HomeFragmentDirections.ToStep3Trampoline =
        HomeFragmentDirections.toStep3Trampoline(
            Step3Params(restaurant, restaurant.promotionId != null),
        )
}
