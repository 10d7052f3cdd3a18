/*
 * Carries a required message; as a data class, equal messages compare equal.
 */
package ca.lorsazo.customer.core_android.extras.exceptions

data class DisplayException(override val message: String): Exception()
