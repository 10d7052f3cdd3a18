/*
 * Lists the two phone verification methods, SMS and VOICE.
 */
package ca.lorsazo.customer.features.pnv.model

enum class PhoneNumberVerificationMethod {
	SMS,
	VOICE
}
