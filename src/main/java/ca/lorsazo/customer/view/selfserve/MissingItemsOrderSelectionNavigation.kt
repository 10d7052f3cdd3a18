/*
 * Navigation for choosing an order opens the given order together with the issue type being
 * reported.
 */
package ca.lorsazo.customer.view.selfserve

import ca.lorsazo.customer.model.MissingItemsOrder
import ca.lorsazo.customer.model.OrderIssueType

sealed class MissingItemsOrderSelectionNavigation {
    data class Order(val order: MissingItemsOrder, val orderIssueType: OrderIssueType) : MissingItemsOrderSelectionNavigation()
}
