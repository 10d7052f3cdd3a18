/*
 * Contract for converting a rewards point balance into its redeemable tier, points, cents and
 * display value.
 */
package common.services

interface RewardsFormatter {
    fun pointsToCent(points: Int): Long
    fun pointsToDollarValue(points: Int): String
    fun calculateRedeemablePoints(points: Int): Int
    fun calculateRedeemableTier(points: Int): RewardsRedeemOption
}
