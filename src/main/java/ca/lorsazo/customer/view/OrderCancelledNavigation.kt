/*
 * Lists where the order-cancelled screen can go next: back, a help chat for an order number with
 * an optional issue type, or the order tracker detail for a customer.
 */
package ca.lorsazo.customer.view

import arrow.core.Option
import ca.lorsazo.customer.model.OrderTrackerData
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType

sealed class OrderCancelledNavigation {
    object GoBack : OrderCancelledNavigation()
    data class ChatIn(val orderNumber: Int, val issueType: Option<HelpChatIssueType>) : OrderCancelledNavigation()
    data class OrderTrackerDetail(
        val customerId: String,
        val orderTrackerData: OrderTrackerData?) : OrderCancelledNavigation()
}
