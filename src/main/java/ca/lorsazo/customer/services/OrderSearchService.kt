/*
 * Contract for filtering order history items by a search constraint, an old-orders flag and a
 * returning-customer flag.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.view.DisplayOrderHistoryItem

interface OrderSearchService {
    fun filteredSearches(
        ordersList: List<DisplayOrderHistoryItem>,
        constraint: String,
        showOldOrders: Boolean,
        returningCustomer: Boolean
    ): List<DisplayOrderHistoryItem>
}
