/*
 * Immutable rewards tier record: its ordinal, name, earning rate, minimum order count and points
 * per dollar.
 */
package common.model

data class RewardsTierInfo(
    val ordinal: Int,
    val name: String,
    val earningRate: Double,
    val minimumOrders: Int,
    val pointsPerDollar: Int,
)
