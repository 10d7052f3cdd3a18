/*
 * Defines an exception whose message is required, with equality based on that message.
 */
package ca.lorsazo.customer.extras.exceptions

data class DisplayException(override val message: String) : Exception()
