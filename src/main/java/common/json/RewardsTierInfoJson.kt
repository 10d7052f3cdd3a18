/*
 * Holds a serialized rewards tier and converts it into the RewardsTierInfo model, adding a
 * whole-number points-per-dollar value derived from the earning rate.
 */
package common.json

import common.model.RewardsTierInfo
import kotlinx.serialization.Serializable
import kotlin.math.roundToInt

@Serializable
data class RewardsTierInfoJson(
    val ordinal: Int,
    val name: String,
    val earningRate: Double,
    val minimumOrders: Int
) {

    /**
     * Points per dollar are earningRate times 100, rounded by roundToInt, so 0.29 gives 29.
     */
    fun toModel(): RewardsTierInfo = RewardsTierInfo(
        ordinal,
        name,
        earningRate,
        minimumOrders,
        (earningRate * POINTS_PER_DOLLAR_FACTOR).roundToInt()
    )

    companion object {
        // Multiplier applied before rounding; the earning rate itself still reaches the model
        // unscaled.
        private const val POINTS_PER_DOLLAR_FACTOR = 100
    }
}
