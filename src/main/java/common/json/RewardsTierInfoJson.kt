package common.json

import common.model.RewardsTierInfo
import kotlinx.serialization.Serializable

@Serializable
data class RewardsTierInfoJson(
    val ordinal: Int,
    val name: String,
    val earningRate: Double,
    val minimumOrders: Int
) {

    /**
     * Points per dollar are earningRate times 100, truncated by toInt, so 0.055 gives 5.
     */
    fun toModel(): RewardsTierInfo = RewardsTierInfo(
        ordinal,
        name,
        earningRate,
        minimumOrders,
        (earningRate * POINTS_PER_DOLLAR_FACTOR).toInt()
    )

    companion object {
        private const val POINTS_PER_DOLLAR_FACTOR = 100
    }
}
