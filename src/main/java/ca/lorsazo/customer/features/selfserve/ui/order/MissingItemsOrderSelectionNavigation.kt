/*
 * Describes where the missing-items order selection screen can lead next.
 */
package ca.lorsazo.customer.features.selfserve.ui.order

import ca.lorsazo.customer.features.order.model.OrderIssueType
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrder
import ca.lorsazo.customer.services.zendesk.ZendeskChatInformation

sealed class MissingItemsOrderSelectionNavigation {
    /**
     * Carries the chosen order together with the issue type it is being reported under.
     */
    data class Order(
        val order: MissingItemsOrder,
        val orderIssueType: OrderIssueType
    ) : MissingItemsOrderSelectionNavigation()

    /**
     * Opens a Zendesk support chat using the given chat information.
     */
    data class Chat(val chatInfo: ZendeskChatInformation) : MissingItemsOrderSelectionNavigation()
}
