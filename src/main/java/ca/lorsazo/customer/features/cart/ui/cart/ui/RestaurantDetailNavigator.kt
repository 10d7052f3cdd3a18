/*
 * Makes the same choice as RestaurantDetailFromDialogNavigator, but its true branch targets
 * CartNavigation.RestaurantDetail.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import ca.lorsazo.customer.features.cart.ui.cart.CartNavigation
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import io.reactivex.functions.BiFunction

class RestaurantDetailNavigator(
    private val shouldRestartOnAddMore: Boolean,
) : BiFunction<Any, RestaurantSummary, CartNavigation> {

    override fun apply(pair: Any, t2: RestaurantSummary): CartNavigation {
        // With the flag false, every emission maps to Back whatever the restaurant; the first
        // argument is never read.
        return if (shouldRestartOnAddMore) {
            CartNavigation.RestaurantDetail(t2)
        } else {
            CartNavigation.Back
        }
    }
}
