/*
 * Models redeem choices. None holds zero value and zero points, and create sets the value to
 * points divided by 10, truncated, so 25 points gives 2.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

sealed class RewardsRedeemOption private constructor(val value: Long, val points: Int) {
  companion object {
    private const val POINTS_TO_CENT_FACTOR = 10

    internal fun create(points: Int): RewardsRedeemOption =
      Option((points / POINTS_TO_CENT_FACTOR).toLong(), points)
  }

  data object None : RewardsRedeemOption(0, 0)

  data class Option(val v: Long, val p: Int) : RewardsRedeemOption(v, p)
}
