/*
 * Carries the code to verify, with a device ID that may be null.
 */
package common.feature.pnv.model

data class AttemptPhoneVerification(
    val verificationCode: String,
    val deviceId: String?,
)
