package ca.lorsazo.customer.features.cart.ui.cart

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import io.reactivex.functions.BiFunction

// Very simple class that evaluates to either a RestaurantDetail navigation for the restaurant,
// or the Back signal

class RestaurantDetailNavigation(
    private val shouldRestartOnAddMore: Boolean
) : BiFunction<Any, RestaurantSummary, CartNavigation> {
    /**
     * The first argument is ignored, and the flag is fixed at construction, so every call gives
     * the same kind of navigation.
     */
    override fun apply(int: Any, restaurant: RestaurantSummary): CartNavigation =
        if (shouldRestartOnAddMore) {
            CartNavigation.RestaurantDetail(restaurant)
        } else CartNavigation.Back
}
