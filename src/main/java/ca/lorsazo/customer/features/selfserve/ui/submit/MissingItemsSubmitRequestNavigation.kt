/*
 * Lists the four destinations the submit screen can emit. The failure and support routes carry the
 * order number and issue type, which the fragment passes on to the next screen.
 */
package ca.lorsazo.customer.features.selfserve.ui.submit

import ca.lorsazo.customer.features.order.model.OrderIssueType

sealed class MissingItemsSubmitRequestNavigation {
    object RequestSent : MissingItemsSubmitRequestNavigation()
    data class SomethingWentWrong(val orderNumber: Int, val orderIssueType: OrderIssueType) : MissingItemsSubmitRequestNavigation()
    object OrderDetails : MissingItemsSubmitRequestNavigation()
    data class ChatWithSupport(val orderNumber: Int, val orderIssueType: OrderIssueType) : MissingItemsSubmitRequestNavigation()
}
