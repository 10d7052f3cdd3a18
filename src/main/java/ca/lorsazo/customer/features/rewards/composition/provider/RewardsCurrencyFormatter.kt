/*
 * Bridges the restaurants formatter into the rewards currency formatter interface, passing each
 * Long value straight to its smart currency formatting.
 */
package ca.lorsazo.customer.features.rewards.composition.provider

import ca.lorsazo.customer.features.restaurants.data.Formatter
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsCurrencyFormatter

class RewardsCurrencyFormatter(private val formatter: Formatter) : IRewardsCurrencyFormatter {
    override fun formatCurrencySmart(value: Long): String {
        return formatter.formatCurrencySmart(value)
    }
}
