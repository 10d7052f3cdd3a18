/*
 * Combines the latest Rx values into the tuple that later gates read: the cart, whether the
 * minimum is met for the cart's type and subtotal, and the acknowledgement flag.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple3
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.RestaurantSummary
import io.reactivex.functions.Function4
import kotlin.Pair

class CartOrderMinimumCombiner : Function4<Pair<*, *>, Cart, RestaurantSummary, Boolean, Tuple3<Cart, Boolean, Boolean>> {
    /**
     * The first argument only triggers the combination and is ignored.
     */
    override fun apply(
        t1: Pair<*, *>,
        cart: Cart,
        restaurantSummary: RestaurantSummary,
        acknowledged: Boolean
    ) = Tuple3(cart, restaurantSummary.isOrderMinimumMet(cart.type, cart.subtotal), acknowledged)
}
