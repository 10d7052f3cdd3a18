/*
 * Carries a serialized offer's rejection flag and special instructions, which toModel copies field
 * for field into RfoOfferInfo.
 */
package common.json

import common.model.RfoOfferInfo
import kotlinx.serialization.Serializable

@Serializable
data class RfoOfferInfoJson(
    val isRejected: Boolean,
    val specialInstructions: String
) {
    fun toModel() = RfoOfferInfo(isRejected, specialInstructions)
}
