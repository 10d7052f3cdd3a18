/*
 * Holds the options for opening a support chat: support-message toggle, issue type, optional order
 * number and review tag.
 */
package ca.lorsazo.customer.features.chat

import arrow.core.Option
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType

data class ChatParameters (val showSupportMessage: Boolean = true, val issueType: HelpChatIssueType = HelpChatIssueType.GENERIC, val orderNumber: Option<Int>, val reviewTagInfo: Option<String>)
