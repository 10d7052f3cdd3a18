/*
 * Derives every rewards figure from a single tier lookup, so cents and redeemable points always
 * agree, and leaves currency text to Formatter.
 */
package common.services

class RewardsFormatterImpl(
    private val formatter: Formatter
) : RewardsFormatter {
    override fun pointsToCent(points: Int) = calculateRedeemableTier(points).value

    override fun pointsToDollarValue(points: Int) = formatter.formatCurrencySmart(pointsToCent(points))

    override fun calculateRedeemablePoints(points: Int) = calculateRedeemableTier(points).points

    /**
     * Tiers are scanned from the last declared to the first, and the first whose points fit in the
     * balance wins. For positive tier sizes, points / it.points > 0 means points >= it.points.
     * Zero-point tiers are filtered out to avoid dividing by zero, and a balance below every tier
     * gives NONE.
     */
    override fun calculateRedeemableTier(points: Int): RewardsRedeemOption {
        return RewardsRedeemOption.values().reversedArray()
            .filter { it.points != 0 }
            .firstOrNull { (points / it.points) > 0 }
            ?: RewardsRedeemOption.NONE
    }
}
