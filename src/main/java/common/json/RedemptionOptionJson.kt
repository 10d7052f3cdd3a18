/*
 * Serializable redemption option whose conversion to the model keeps only the points value.
 */
package common.json

import common.model.RedemptionOption
import kotlinx.serialization.Serializable

@Serializable
data class RedemptionOptionJson(
    val ordinal: Int,
    val points: Int
) {
    /**
     * The ordinal is not passed to RedemptionOption.
     */
    fun toModel(): RedemptionOption {
        return RedemptionOption(
            points
        )
    }
}
