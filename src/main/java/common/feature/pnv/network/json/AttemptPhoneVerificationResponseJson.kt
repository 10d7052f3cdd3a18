/*
 * Result of one verification attempt. customerAndToken defaults to null, so a body without that
 * field still decodes.
 */
package common.feature.pnv.network.json

import kotlinx.serialization.Serializable

@Serializable
data class AttemptPhoneVerificationResponseJson(
    val remainingAttempts: Int,
    val validCode: Boolean,
    val expired: Boolean,
    val customerAndToken: CustomerAndTokenJson? = null
)
