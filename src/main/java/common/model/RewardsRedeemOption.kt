/*
 * Represents a redemption choice as a value plus points, either None at zero or an Option built by
 * create.
 */
package common.model

sealed class RewardsRedeemOption private constructor(val value: Long, val points: Int) {
    object None : RewardsRedeemOption(0L, 0)

    data class Option(val v: Long, val p: Int) : RewardsRedeemOption(v, p)

    companion object {
        private const val POINTS_TO_CENT_FACTOR = 10

        /**
         * Integer division drops the remainder, so 125 points give value 12 and keep points 125.
         */
        internal fun create(points: Int): RewardsRedeemOption =
            Option(v = (points / POINTS_TO_CENT_FACTOR).toLong(), p = points)
    }

}
