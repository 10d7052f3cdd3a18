/*
 * An RxJava Function4 that flattens an order item with its paired string, the cart, the restaurant
 * summary and a checkout flag into one Tuple5.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import arrow.core.Tuple5

import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import io.reactivex.functions.Function4

class OrderItemTupleCombiner : Function4<Pair<OrderItem, String>, Cart, RestaurantSummary, Boolean, Tuple5<OrderItem, String, Cart, RestaurantSummary, Boolean>> {
    /**
     * The pair is unpacked in order, so the tuple's a and b are the item and the string, and e is
     * the flag that FifthFlagSelector reads.
     */
    override fun apply(
        pair: Pair<OrderItem, String>,
        cart: Cart,
        restaurantSummary: RestaurantSummary,
        checkoutState: Boolean,
    ) = Tuple5(pair.first, pair.second, cart, restaurantSummary, checkoutState)
}
