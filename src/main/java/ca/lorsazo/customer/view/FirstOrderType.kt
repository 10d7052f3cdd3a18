/*
 * Keeps the first order type of a pair and discards the second.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.OrderType

private object FirstOrderType : (Pair<OrderType, OrderType>) -> OrderType {
    override fun invoke(pair: Pair<OrderType, OrderType>) = pair.first
}
