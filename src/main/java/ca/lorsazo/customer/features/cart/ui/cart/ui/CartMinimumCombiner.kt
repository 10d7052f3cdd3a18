/*
 * An RxJava Function4 that combines the cart, the restaurant summary and a checkout flag into a
 * Triple of the cart, whether the order minimum is met, and that flag.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import io.reactivex.functions.Function4

class CartMinimumCombiner : Function4<Any, Cart, RestaurantSummary, Boolean, Triple<Cart, Boolean, Boolean>> {
    override fun apply(
        interval: Any,
        cart: Cart,
        restaurantSummary: RestaurantSummary,
        checkoutEnabled: Boolean,
    ): Triple<Cart, Boolean, Boolean> {
        // The first argument is never read; the minimum check uses only the cart's type and
        // subtotal, and RestaurantSummary decides the result.
        val minOrderMet = restaurantSummary.isOrderMinimumMet(cart.type, cart.subtotal)

        return Triple(cart, minOrderMet, checkoutEnabled)
    }
}
