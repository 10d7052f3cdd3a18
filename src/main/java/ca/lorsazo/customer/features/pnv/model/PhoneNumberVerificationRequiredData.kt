/*
 * Immutable value that keeps the four strings together, with data class equality.
 */
package ca.lorsazo.customer.features.pnv.model

data class PhoneNumberVerificationRequiredData(
	val country: String,
	val customerId: String,
	val lastTwoPhoneDigits: String,
	val pnvToken: String
)
