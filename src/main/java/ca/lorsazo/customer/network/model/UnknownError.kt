/*
 * Network failure variant holding only a message, shaped like ConnectionError.
 */
package ca.lorsazo.customer.network.model

data class UnknownError(override val message: String) : NetworkError()
