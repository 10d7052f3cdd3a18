/*
 * Filters order history rows by restaurant name and rebuilds section headers for what remains. An
 * empty constraint combined with showing all orders skips filtering. In every other case, matching
 * rows are kept, headers are regenerated through addSectionHeaders, and returning customers who
 * are not seeing all orders get a load-more row put in front.
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.core_android.extensions.normalize
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.order.ui.history.DisplayOrderHistoryItem
import ca.lorsazo.customer.features.order.ui.history.addSectionHeaders

internal class OrderSearchServiceImpl(
    private val resources: Resources
) : OrderSearchService {

    override fun filteredSearches(
        ordersList: List<DisplayOrderHistoryItem>,
        constraint: String,
        showAllOrders: Boolean,
        returningCustomer: Boolean,
    ): List<DisplayOrderHistoryItem> {
        var orderList = ordersList.toMutableList()
        // With no text and all orders shown, the full list only gets section headers.
        return if (constraint.isEmpty() && showAllOrders) {
            orderList.addSectionHeaders(resources)
        } else {
            // Existing headers and spacers are removed so that addSectionHeaders can rebuild them
            // for the remaining rows, while empty headers and the load-more row pass through.
            orderList = orderList
                .filter { displayOrderHistoryItem ->
                    when (displayOrderHistoryItem) {
                        is DisplayOrderHistoryItem.DisplayOrderHeader -> false
                        is DisplayOrderHistoryItem.DisplayOrderEmptyHeader -> true

                        is DisplayOrderHistoryItem.DisplayOrderItem -> {
                            // A row matches when its normalized restaurant name contains the
                            // normalized constraint anywhere, ignoring case.
                            displayOrderHistoryItem
                                .restaurantName
                                .normalize()
                                .contains(
                                    constraint.normalize(),
                                    ignoreCase = true,
                                )
                        }

                        DisplayOrderHistoryItem.DisplayOrderLoadMore -> true
                        DisplayOrderHistoryItem.EmptySpace -> false
                    }
                }
                .toMutableList()
            var filteredOrders =
                orderList.addSectionHeaders(resources)
            // With an empty constraint and nothing left after filtering, the empty list is
            // returned and no load-more row is added.
            if (
                constraint.isNotEmpty() || filteredOrders.isNotEmpty()
            ) {
                // For example, when showAllOrders is false and returningCustomer is true, the
                // result starts with DisplayOrderLoadMore followed by the headed rows.
                if (!showAllOrders && returningCustomer) {
                    filteredOrders =
                        listOf(DisplayOrderHistoryItem.DisplayOrderLoadMore) + filteredOrders
                }
            }
            return filteredOrders
        }
    }
}
