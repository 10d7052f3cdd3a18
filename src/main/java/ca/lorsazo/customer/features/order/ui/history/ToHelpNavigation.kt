/*
 * Chooses the help destination for an order item: cancelled or rejected items go to OrderChat and
 * all others to OrderHelp, both carrying identical help parameters.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.features.help.ui.HelpParams
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType

internal object ToHelpNavigation : (DisplayOrderHistoryItem.DisplayOrderItem) -> OrderHistoryNavigation {
    override fun invoke(item: DisplayOrderHistoryItem.DisplayOrderItem): OrderHistoryNavigation {
        val helpParams = HelpParams(item.order.number, HelpChatIssueType.GENERIC, true)
        return if (item.isCancelledOrRejected) OrderHistoryNavigation.OrderChat(helpParams) else OrderHistoryNavigation.OrderHelp(helpParams)
    }
}
