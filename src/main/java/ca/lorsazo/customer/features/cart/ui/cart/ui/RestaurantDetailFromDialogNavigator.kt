/*
 * Picks a CartNavigation from a flag fixed at construction and ignores the first stream value.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import ca.lorsazo.customer.features.cart.ui.cart.CartNavigation
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import io.reactivex.functions.BiFunction

class RestaurantDetailFromDialogNavigator(
    private val shouldRestartOnAddMore: Boolean,
) : BiFunction<Any, RestaurantSummary, CartNavigation> {

    override fun apply(pair: Any, t2: RestaurantSummary): CartNavigation {
        // When the flag is true, the RestaurantSummary becomes the target of
        // RestaurantDetailFromCustomDialog; otherwise the summary is unused and Back is returned.
        return if (shouldRestartOnAddMore) {
            CartNavigation.RestaurantDetailFromCustomDialog(t2)
        } else {
            CartNavigation.Back
        }
    }
}
