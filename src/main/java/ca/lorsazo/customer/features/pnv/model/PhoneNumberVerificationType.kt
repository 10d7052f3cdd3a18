/*
 * Enumerates three phone verification types: LOGIN, PAYMENT and VOUCHER.
 */
package ca.lorsazo.customer.features.pnv.model

enum class PhoneNumberVerificationType {
	LOGIN,
	PAYMENT,
	VOUCHER
}
