package ca.lorsazo.customer.features.cart.ui.cart

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import io.reactivex.functions.BiFunction

// Evaluates to a RestaurantDetailFromCustomDialog navigation for the restaurant, or the Back signal
class RestaurantDetailFromDialogNavigation(
    private val shouldRestartOnAddMore: Boolean
) : BiFunction<Any, RestaurantSummary, CartNavigation> {
    /**
     * The first argument is ignored, and the fixed flag picks either the custom dialog destination
     * or Back.
     */
    override fun apply(int: Any, restaurant: RestaurantSummary): CartNavigation =
        if (shouldRestartOnAddMore) {
            CartNavigation.RestaurantDetailFromCustomDialog(restaurant)
        } else CartNavigation.Back
}
