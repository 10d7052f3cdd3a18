/*
 * Maps a cart to true only when its order type is DELIVERY.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.OrderType

import io.reactivex.functions.Function

object DeliveryOrderMapper : Function<Cart, Boolean> {
    override fun apply(it: Cart): Boolean = it.type == OrderType.DELIVERY
}
