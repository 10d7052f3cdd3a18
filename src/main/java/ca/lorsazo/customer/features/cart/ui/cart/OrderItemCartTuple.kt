/*
 * Flattens an order item and string pair, the updated cart, the restaurant summary and the
 * breakeven flag into one five-part tuple.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import arrow.core.Tuple2
import arrow.core.Tuple5
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import io.reactivex.functions.Function4

class OrderItemCartTuple : Function4<Tuple2<OrderItem, String>, Cart, RestaurantSummary, Boolean, Tuple5<OrderItem, String, Cart, RestaurantSummary, Boolean>> {
    override fun apply(
        orderToFreeItem: Tuple2<OrderItem, String>,
        updatedCart: Cart,
        currentRestaurantCache: RestaurantSummary,
        showBreakEvenRequirement: Boolean
    ): Tuple5<OrderItem, String, Cart, RestaurantSummary, Boolean> {
        // The pair's parts become a and b, so the flag lands in the fifth slot, e, which matches
        // what ExtractFifthFlag reads.
        return Tuple5(orderToFreeItem.a, orderToFreeItem.b, updatedCart, currentRestaurantCache, showBreakEvenRequirement)
    }
}
