/*
 * Navigation events of the generic error screen; ChatIn carries what the help chat needs.
 */
package ca.lorsazo.customer.features.genericerror.ui

import com.lorretor.lorsazo_android.utilities.HelpChatIssueType

sealed class SomethingWentWrongNavigation {
    data class ChatIn(val orderNumber: Int, val type: HelpChatIssueType) : SomethingWentWrongNavigation()
}
