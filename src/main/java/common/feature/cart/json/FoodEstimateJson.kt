/*
 * Serializable carrier for a minimum and maximum estimated time, which toModel copies unchanged
 * into a FoodEstimate.
 */
package common.feature.cart.json

import common.model.FoodEstimate
import kotlinx.serialization.Serializable

@Serializable
public data class FoodEstimateJson(
    public val minEstimatedTime: Int,
    public val maxEstimatedTime: Int
) {
    public fun toModel(): FoodEstimate = FoodEstimate(
        minEstimatedTime = minEstimatedTime,
        maxEstimatedTime = maxEstimatedTime
    )
}
