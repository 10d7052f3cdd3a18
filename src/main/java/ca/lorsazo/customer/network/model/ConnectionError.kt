/*
 * Network failure variant that carries only a text message and no HTTP status.
 */
package ca.lorsazo.customer.network.model

data class ConnectionError(override val message: String) : NetworkError()
