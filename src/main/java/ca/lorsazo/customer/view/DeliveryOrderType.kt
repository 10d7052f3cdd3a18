/*
 * Maps each Unit emission to OrderType.DELIVERY, so a bare signal becomes a delivery choice.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.OrderType

private object DeliveryOrderType : io.reactivex.functions.Function<Unit, OrderType> {
    override fun apply(unit: Unit) = OrderType.DELIVERY
}
