/*
 * Carries one rewards tier as read from JSON and converts it to RewardsTierInfo, adding a
 * whole-number points-per-dollar value; the JsonClass annotation has Moshi use
 * RewardsTierInfoJsonJsonAdapter for it.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import com.squareup.moshi.JsonClass
import kotlin.math.roundToInt

@JsonClass(generateAdapter = true)
data class RewardsTierInfoJson(
  val name: String,
  val ordinal: Int,
  val earningRate: Double,
  val minimumOrders: Int,
) {
  /**
   * Points per dollar is earningRate times 100, rounded: 0.05 gives 5, 0.29 gives 29.
   */
  fun toModel(): RewardsTierInfo = RewardsTierInfo(
    ordinal = ordinal,
    name = name,
    earningRate = earningRate,
    minimumOrders = minimumOrders,
    pointsPerDollar = (POINTS_PER_DOLLAR_FACTOR * earningRate).roundToInt()
  )

  companion object {
    private const val POINTS_PER_DOLLAR_FACTOR = 100
  }
}
