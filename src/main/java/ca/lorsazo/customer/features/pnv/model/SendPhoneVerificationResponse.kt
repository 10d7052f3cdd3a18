/*
 * Wraps the single Long pnvTtl in a value with data class equality.
 */
package ca.lorsazo.customer.features.pnv.model

data class SendPhoneVerificationResponse(
	val pnvTtl: Long
)
