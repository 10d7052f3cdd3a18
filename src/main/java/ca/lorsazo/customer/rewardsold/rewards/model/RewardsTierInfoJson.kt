package ca.lorsazo.customer.rewardsold.rewards.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsTierInfoJson(
  val name: String,
  val ordinal: Int,
  val earningRate: Double,
  val minimumOrders: Int,
) {
  /**
   * Points per dollar is earningRate times 100, truncated: 0.05 gives 5, 0.015 gives 1.
   */
  fun toModel(): RewardsTierInfo = RewardsTierInfo(
    ordinal = ordinal,
    name = name,
    earningRate = earningRate,
    minimumOrders = minimumOrders,
    pointsPerDollar = (POINTS_PER_DOLLAR_FACTOR * earningRate).toInt()
  )

  companion object {
    private const val POINTS_PER_DOLLAR_FACTOR = 100
  }
}
