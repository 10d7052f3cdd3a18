/*
 * Names the one navigation event of the help screen: opening a chat with these details.
 */
package ca.lorsazo.customer.features.help.ui

import ca.lorsazo.customer.services.zendesk.ZendeskChatInformation

sealed class HelpNavigation {
    data class Chat(val chatInfo: ZendeskChatInformation) : HelpNavigation()
}
