/*
 * Models help destinations; Chat holds four string values, and any of them may be absent through
 * Option.
 */
package ca.lorsazo.customer.view

import arrow.core.Option

sealed class HelpNavigation {
    data class Chat(
        val orderNumberDescription: Option<String>,
        val reviewTagInfo: Option<String>,
        val messages: Option<String>,
        val chatConfig: Option<String>
    ) : HelpNavigation()
}
