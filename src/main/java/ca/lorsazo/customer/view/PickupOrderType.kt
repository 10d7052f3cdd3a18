/*
 * Maps each Unit emission to OrderType.PICKUP, so a bare signal becomes a pickup choice.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.OrderType

private object PickupOrderType : io.reactivex.functions.Function<Unit, OrderType> {
    override fun apply(unit: Unit) = OrderType.PICKUP
}
