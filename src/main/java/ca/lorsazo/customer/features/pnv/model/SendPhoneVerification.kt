/*
 * Pairs a country string with a typed PhoneNumberVerificationMethod value.
 */
package ca.lorsazo.customer.features.pnv.model

data class SendPhoneVerification(
	val country: String,
	val phoneVerificationMethod: PhoneNumberVerificationMethod
)
