/*
 * Defers one OrderManagerImpl update behind a Callable, choosing the method from an integer id and
 * casting the untyped data to that method's argument type only when call runs.
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.model.RecreateCart
import ca.lorsazo.customer.features.restaurants.model.RestaurantAndCart
import ca.lorsazo.customer.shim.order.OrderType
import java.util.concurrent.Callable

/**
 * data must match id: a Cart for 0, a RecreateCart for 1, an OrderType for 2, and a
 * RestaurantAndCart otherwise; a mismatch throws ClassCastException inside call.
 */
internal class OrderManagerCallable(
    private val impl: OrderManagerImpl,
    private val data: Any?,
    private val id: Int
) : Callable<Any> {

    // Runs the deferred order manager update selected by id; any unknown id updates cart and restaurant.
    override fun call(): Any? {
        return when (id) {
            0 -> impl.updateCurrentCart(data as Cart)
            1 -> impl.recreateCart(data as RecreateCart)
            2 -> impl.updateOrderType(data as OrderType)
            else -> (data as RestaurantAndCart).let { result ->
                impl.updateCartWithRestaurant(result.cart, result.restaurant)
            }
        }
    }
}
