/*
 * Deserializable response to a send-verification request, whose toModel copies the pnvTtl value
 * unchanged into the domain response.
 */
package common.feature.pnv.network.json

import common.feature.pnv.model.SendPhoneVerificationResponse
import kotlinx.serialization.Serializable

@Serializable
data class SendPhoneVerificationResponseJson(
    val pnvTtl: Long,
) {

    fun toModel(): SendPhoneVerificationResponse {
        return SendPhoneVerificationResponse(
            pnvTtl = pnvTtl,
        )
    }
}
