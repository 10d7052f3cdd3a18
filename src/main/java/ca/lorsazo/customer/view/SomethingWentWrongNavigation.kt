/*
 * Single navigation target: opening help chat for an order number and issue type.
 */
package ca.lorsazo.customer.view

import com.lorretor.lorsazo_android.utilities.HelpChatIssueType

sealed class SomethingWentWrongNavigation {
    data class ChatIn(val orderNumber: Int, val type: HelpChatIssueType) :
        SomethingWentWrongNavigation()
}
