/*
 * Describes where the cancelled-order screen can send the user: a help chat for an order number,
 * the order tracker detail for a customer, or back.
 */
package ca.lorsazo.customer.features.order.ui.cancelled

import arrow.core.Option
import ca.lorsazo.customer.features.order.model.OrderTrackerData
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType

sealed class OrderCancelledNavigation {
    data class ChatIn(val orderNumber: Int, val issueType: Option<HelpChatIssueType>) : OrderCancelledNavigation()

    data class OrderTrackerDetail(val customerId: String, val orderTrackerData: OrderTrackerData?) : OrderCancelledNavigation()

    object GoBack : OrderCancelledNavigation()
}
