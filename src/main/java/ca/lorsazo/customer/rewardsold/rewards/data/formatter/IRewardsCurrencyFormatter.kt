/*
 * Declares one operation that turns a Long amount into display text.
 */
package ca.lorsazo.customer.rewardsold.rewards.data.formatter

interface IRewardsCurrencyFormatter {
    fun formatCurrencySmart(value: Long): String
}
