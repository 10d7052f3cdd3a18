/*
 * Returns true when the two order types of a pair differ, and false when they are equal.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.OrderType

private object OrderTypeChanged : (Pair<OrderType, OrderType>) -> Boolean {
    override fun invoke(pair: Pair<OrderType, OrderType>) = pair.first != pair.second
}
