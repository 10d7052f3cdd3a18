/*
 * A network failure that carries only a message.
 */
package ca.lorsazo.customer.core.network.model

data class ConnectionError(val message: String) : NetworkError()
