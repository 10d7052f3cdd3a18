/*
 * Holds pre-chat entries; isValid requires non-blank name, email and phone, but not message.
 */
package ca.lorsazo.customer.features.chat.ui

data class PreChatForm(val name: String, val email: String, val phone: String, val message: String) {
  fun isValid(): Boolean = name.isNotBlank() && email.isNotBlank() && phone.isNotBlank()
}
