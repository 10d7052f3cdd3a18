/*
 * Holds the destinations the self-serve view model can request, each carrying the argument its
 * target screen needs.
 */
package ca.lorsazo.customer.features.selfserve.ui

import ca.lorsazo.customer.features.help.ui.HelpParams
import ca.lorsazo.customer.features.order.model.OrderIssueType

sealed class SelfServeNavigation {
    data class Help(val helpParams: HelpParams) : SelfServeNavigation()

    data class OrderSelection(val orderIssueType: OrderIssueType) : SelfServeNavigation()
}
