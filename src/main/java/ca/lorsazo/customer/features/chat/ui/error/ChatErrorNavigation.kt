/*
 * The closed set of support actions the error screen can request.
 */
package ca.lorsazo.customer.features.chat.ui.error

sealed class ChatErrorNavigation {
    data class CallSupport(val phone: String) : ChatErrorNavigation()
    data class EmailSupport(val email: String) : ChatErrorNavigation()
}
