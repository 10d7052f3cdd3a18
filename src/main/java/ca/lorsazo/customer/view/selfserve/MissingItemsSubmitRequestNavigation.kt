/*
 * Navigation outcomes of the submit-request screen; SomethingWentWrong and ChatWithSupport carry
 * the same order number and issue type pair, while OrderDetails and RequestSent carry nothing.
 */
package ca.lorsazo.customer.view.selfserve

import ca.lorsazo.customer.model.OrderIssueType

sealed class MissingItemsSubmitRequestNavigation {

    object OrderDetails : MissingItemsSubmitRequestNavigation()
    object RequestSent : MissingItemsSubmitRequestNavigation()
    data class SomethingWentWrong(
            val orderNumber: Int,
            val orderIssueType: OrderIssueType
    ) : MissingItemsSubmitRequestNavigation()

    data class ChatWithSupport(
            val orderNumber: Int,
            val orderIssueType: OrderIssueType
    ) : MissingItemsSubmitRequestNavigation()
}
