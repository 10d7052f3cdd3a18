/*
 * Maps an order type to true only when it is PICKUP, and to false for every other type.
 */
package ca.lorsazo.customer.view.pickup

import ca.lorsazo.customer.model.OrderType

import io.reactivex.functions.Function

internal object IsPickupOrder : Function<OrderType,Boolean> {
    override fun apply(it: OrderType): Boolean = it == OrderType.PICKUP
}
