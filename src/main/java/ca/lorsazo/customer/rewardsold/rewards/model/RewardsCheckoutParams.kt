/*
 * Carries the checkout facts passed to the formatter creator; each of the five flags, when true,
 * makes rewards Disabled at checkout.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

data class RewardsCheckoutParams(val availablePoints: Int,
                                 val totalOrder: Long,
                                 val isSkippay: Boolean,
                                 val isCashOrder: Boolean,
                                 val isAlcoholOrder: Boolean,
                                 val isCannabisOrder: Boolean,
                                 val isFullyPaidWithSkipCreditsOrder: Boolean)
