/*
 * Holds a submitted verification code with an optional device id.
 */
package ca.lorsazo.customer.features.pnv.model

data class AttemptPhoneVerification(
    val verificationCode: String,
    val deviceId: String?,
)
