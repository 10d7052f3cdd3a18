/*
 * Turns a nullable rewards availability and the checkout parameters into the state checkout shows:
 * rewards usable with a formatter, shown but disabled with a reason, or unavailable with a reason.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import ca.lorsazo.customer.rewardsold.rewards.data.formatter.RewardsCheckoutFormatter
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.RewardsCheckoutFormatterCreator

sealed class RewardsCheckoutAvailability {
    data class Available(val formatter: RewardsCheckoutFormatter) : RewardsCheckoutAvailability()

    data class Disabled(val formatter: RewardsCheckoutFormatter,
                        val reason: DisabledReason) : RewardsCheckoutAvailability()

    data class NotAvailable(val reason: NotAvailableReason) : RewardsCheckoutAvailability()

    companion object {
        /**
         * A null availability is treated as a network error, and a NotAvailable one passes its
         * reason through unchanged.
         */
        fun create(rewardsAvailability: RewardsAvailability?,
                   rewardsCheckoutFormatterCreator: RewardsCheckoutFormatterCreator,
                   rewardsCheckoutParams: RewardsCheckoutParams): RewardsCheckoutAvailability =
                when (rewardsAvailability) {
                    is RewardsAvailability.Available -> {
                        // The formatter is built before any flag is checked, so both Available and
                        // Disabled results carry one.
                        rewardsCheckoutFormatterCreator.create(rewardsAvailability.formatter, rewardsCheckoutParams).let { formatter ->
                            when {
                                // Flags are checked top to bottom and the first true one wins; an
                                // order that is both Skippay and cash reports SKIPPAY, never
                                // CASH_ORDER.
                                rewardsCheckoutParams.isSkippay -> Disabled(formatter, DisabledReason.SKIPPAY)
                                rewardsCheckoutParams.isCashOrder -> Disabled(formatter, DisabledReason.CASH_ORDER)
                                rewardsCheckoutParams.isAlcoholOrder ->
                                    Disabled(formatter, DisabledReason.ALCOHOL_ORDER)
                                rewardsCheckoutParams.isCannabisOrder ->
                                    Disabled(formatter, DisabledReason.CANNABIS_ORDER)
                                rewardsCheckoutParams.isFullyPaidWithSkipCreditsOrder ->
                                    Disabled(formatter, DisabledReason.FULLY_PAID_WITH_SKIP_CREDITS_ORDER)
                                else -> Available(formatter)
                            }
                        }
                    }
                    is RewardsAvailability.NotAvailable -> NotAvailable(rewardsAvailability.reason)
                    null -> NotAvailable(NotAvailableReason.NETWORK_ERROR)
                }
    }
}
