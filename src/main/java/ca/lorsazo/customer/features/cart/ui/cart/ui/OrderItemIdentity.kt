/*
 * Returns the given OrderItem itself, as a reusable (OrderItem) -> OrderItem identity function.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import ca.lorsazo.customer.features.order.model.OrderItem

internal object OrderItemIdentity : (OrderItem) -> OrderItem {
     override fun invoke(item: OrderItem): OrderItem {
         return item
     }
 }
