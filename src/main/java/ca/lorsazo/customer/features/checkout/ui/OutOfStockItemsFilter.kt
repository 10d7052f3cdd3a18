/*
 * Selects the order items whose menuItemId is listed in ids, keeping their input order; an empty
 * ids list yields an empty result.
 */
package ca.lorsazo.customer.features.checkout.ui

import ca.lorsazo.customer.features.order.model.OrderItem

class OutOfStockItemsFilter(
    private val ids: List<String>
) : (List<OrderItem>) -> List<OrderItem> {
    override fun invoke(list: List<OrderItem>): List<OrderItem> {
        return list.filter { ids.contains(it.menuItemId) }
    }
}
