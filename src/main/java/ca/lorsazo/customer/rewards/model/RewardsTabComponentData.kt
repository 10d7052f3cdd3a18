/*
 * Holds the tabs to show, in list order.
 */
package ca.lorsazo.customer.rewards.model

internal data class RewardsTabComponentData(
    val tabs: List<TabItem>
)
