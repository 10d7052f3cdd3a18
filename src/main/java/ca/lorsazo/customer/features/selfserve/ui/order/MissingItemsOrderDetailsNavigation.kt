/*
 * Lists, as a sealed hierarchy, every destination the missing-items order details screen can move
 * to, each carrying an OrderIssueType.
 */
package ca.lorsazo.customer.features.selfserve.ui.order

import ca.lorsazo.customer.features.order.model.OrderIssueType
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderItem

sealed class MissingItemsOrderDetailsNavigation {
    data class ReviewRequest(val orderIssueType: OrderIssueType) : MissingItemsOrderDetailsNavigation()
    data class ReportItem(val item: MissingItemsOrderItem, val orderIssueType: OrderIssueType) : MissingItemsOrderDetailsNavigation()
    /**
     * The order number is an Int here, while the view model exposes orderNumber as a String.
     */
    data class ReportOrder(val orderNumber: Int, val orderIssueType: OrderIssueType) : MissingItemsOrderDetailsNavigation()
}
