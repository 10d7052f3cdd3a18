/*
 * Contract for filtering a displayed order history list by a text constraint and returning the
 * rows to show, with section headers.
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.features.order.ui.history.DisplayOrderHistoryItem

interface OrderSearchService {

    fun filteredSearches(
        ordersList: List<DisplayOrderHistoryItem>,
        constraint: String,
        showAllOrders: Boolean,
        returningCustomer: Boolean
    ): List<DisplayOrderHistoryItem>
}
