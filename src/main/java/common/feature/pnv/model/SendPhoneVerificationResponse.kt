/*
 * Holds the pnvTtl value returned after a verification code is sent.
 */
package common.feature.pnv.model

data class SendPhoneVerificationResponse(
    val pnvTtl: Long,
)
