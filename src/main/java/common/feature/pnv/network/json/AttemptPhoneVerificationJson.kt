/*
 * Request body holding the entered verification code; deviceId defaults to null if not given.
 */
package common.feature.pnv.network.json

import kotlinx.serialization.Serializable

@Serializable
data class AttemptPhoneVerificationJson(
    val verificationCode: String,
    val deviceId: String? = null
)
