/*
 * Holds an attempt outcome: remaining attempts, code validity and expiry flags.
 */
package ca.lorsazo.customer.features.pnv.model

data class AttemptedPhoneNumberVerification(
    val remainingAttempts: Int,
    val validCode: Boolean,
    val expired: Boolean,
)
