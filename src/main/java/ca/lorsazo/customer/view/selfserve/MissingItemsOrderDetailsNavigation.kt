/*
 * Lists the navigation events the missing-items order details screen can emit: reporting the whole
 * order by number, reporting one item, or reviewing the request. Each event carries the order
 * issue type.
 */
package ca.lorsazo.customer.view.selfserve

import ca.lorsazo.customer.model.MissingItemsOrderItem
import ca.lorsazo.customer.model.OrderIssueType

sealed class MissingItemsOrderDetailsNavigation {
    data class ReportOrder(
        val orderNumber: Int,
        val orderIssueType: OrderIssueType
    ) : MissingItemsOrderDetailsNavigation()

    data class ReportItem(val item: MissingItemsOrderItem, val orderIssueType: OrderIssueType) : MissingItemsOrderDetailsNavigation()

    data class ReviewRequest(val orderIssueType: OrderIssueType) : MissingItemsOrderDetailsNavigation()
}
