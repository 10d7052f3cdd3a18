package ca.lorsazo.customer.model

/**
 * A NetworkError subtype carrying a message; equality compares the message.
 */
data class ConnectionError(val message: String) : NetworkError()
