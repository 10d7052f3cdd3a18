/*
 * Combines a rewards lookup result with the order's checkout flags to give one of three checkout
 * states. A formatter is built only when rewards are available. The order flags then choose
 * between Available and Disabled. A null lookup becomes NotAvailable with a network-error reason.
 */
package common.services.rewards

sealed class RewardsCheckoutAvailability {
    data class Available(val formatter: RewardsCheckoutFormatter) : RewardsCheckoutAvailability()
    data class Disabled(
        val formatter: RewardsCheckoutFormatter,
        val reason: DisabledReason
    ) : RewardsCheckoutAvailability()
    data class NotAvailable(val reason: NotAvailableReason) : RewardsCheckoutAvailability()

    companion object {
        fun create(
            rewardsAvailability: RewardsAvailability?,
            rewardsCheckoutFormatterCreator: RewardsCheckoutFormatterCreator,
            rewardsCheckoutParams: RewardsCheckoutParams
        ): RewardsCheckoutAvailability = when (rewardsAvailability) {
            is RewardsAvailability.Available -> {
                // The formatter is built before any flag is checked, so both Disabled and
                // Available carry it.
                val formatter = rewardsCheckoutFormatterCreator.create(
                    rewardsFormatter = rewardsAvailability.formatter,
                    rewardsCheckoutParams = rewardsCheckoutParams
                )
                // Flags are tested in this order and the first true one wins; for example, a cash
                // alcohol order gets CASH_ORDER.
                when {
                    rewardsCheckoutParams.isSkippay ->
                        Disabled(formatter, DisabledReason.SKIPPAY)
                    rewardsCheckoutParams.isCashOrder ->
                        Disabled(formatter, DisabledReason.CASH_ORDER)
                    rewardsCheckoutParams.isAlcoholOrder ->
                        Disabled(formatter, DisabledReason.ALCOHOL_ORDER)
                    rewardsCheckoutParams.isCannabisOrder ->
                        Disabled(formatter, DisabledReason.CANNABIS_ORDER)
                    rewardsCheckoutParams.isFullyPaidWithSkipCreditsOrder ->
                        Disabled(formatter, DisabledReason.FULLY_PAID_WITH_SKIP_CREDITS_ORDER)
                    else -> Available(formatter)
                }
            }
            is RewardsAvailability.NotAvailable -> NotAvailable(rewardsAvailability.reason)
            // A missing lookup result is reported as NETWORK_ERROR.
            null -> NotAvailable(NotAvailableReason.NETWORK_ERROR)
        }
    }
}
