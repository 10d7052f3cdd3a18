/*
 * Self-serve navigation targets: an order selection carrying its issue type, or help.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.OrderIssueType

sealed class SelfServeNavigation {

    data class OrderSelection(val orderIssueType: OrderIssueType) : SelfServeNavigation()

    object Help : SelfServeNavigation()

}
