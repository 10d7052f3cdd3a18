/*
 * Filters a customer's order-history items by a search term and a recency limit, then rebuilds
 * section headers over what remains. Restaurant names are compared after normalize(), ignoring
 * case. Orders older than a remotely configured number of months are hidden unless old orders are
 * shown. A load-more item is appended only for returning customers who are not already seeing old
 * orders.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.extras.extensions.normalize
import ca.lorsazo.customer.view.DisplayOrderHistoryItem
import ca.lorsazo.customer.view.addSectionHeaders
import org.threeten.bp.ZonedDateTime

class OrderSearchServiceImpl(
    private val resources: Resources,
    private val remoteConfigService: RemoteConfigService
) : OrderSearchService {

    override fun filteredSearches(
        ordersList: List<DisplayOrderHistoryItem>,
        constraint: String,
        showOldOrders: Boolean,
        returningCustomer: Boolean
    ):List<DisplayOrderHistoryItem> {

        val newList = mutableListOf<DisplayOrderHistoryItem>()
        newList.addAll(ordersList)

        // Default behaviour when nothing has been searched
        if (constraint.isEmpty() && showOldOrders) {
            return newList.addSectionHeaders(resources)

        }

        // For example, if orderHistoryMaxMonths() returns 6, orders created more than six months
        // before now are dropped unless showOldOrders is true.
        val dateLimit = ZonedDateTime.now()
            .minusMonths(remoteConfigService.orderHistoryMaxMonths())


        val filteredList = newList.filter {
            when (it) {
                is DisplayOrderHistoryItem.DisplayOrderItem -> {

                    if (it.restaurantName
                            .normalize()
                            .contains(constraint.normalize(), true)
                    ) {
                        // A name match alone is not enough: the order must also be newer than
                        // dateLimit, unless old orders are requested.
                        showOldOrders || it.order.createdAt.isAfter(dateLimit)
                    } else {
                        false
                    }
                }
                is DisplayOrderHistoryItem.DisplayOrderHeader -> false
                is DisplayOrderHistoryItem.DisplayOrderEmptyHeader -> true
                DisplayOrderHistoryItem.DisplayOrderLoadMore -> true
            }
        }

        val result = filteredList.addSectionHeaders(resources)
        return when {
            // An empty search that leaves nothing is returned as is, with no load-more item.
            constraint.isEmpty() && result.isEmpty() -> result
            showOldOrders -> result
            // This is reached only when showOldOrders is false, so load-more lets a returning
            // customer reach the older orders hidden above.
            returningCustomer -> result + listOf(DisplayOrderHistoryItem.DisplayOrderLoadMore)
            else -> result
        }
    }
}
