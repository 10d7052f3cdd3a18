/*
 * Derives the rewards section's display flags from an availability value and an initial-loading
 * flag.
 */
package ca.lorsazo.customer.features.rewards.ui

import common.services.rewards.NotAvailableReason
import common.services.rewards.RewardsAvailability

data class RewardsVisibilityState private constructor(
    private val availability: RewardsAvailability,
    private val loadingState: Boolean
) {
    companion object {
        fun create(rewardsAvailability: RewardsAvailability, loadingState: Boolean = false) =
            RewardsVisibilityState(rewardsAvailability, loadingState)
    }

    /**
     * True only when availability is NotAvailable with exactly this reason; Available always gives
     * false.
     */
    private fun isNotAvailableForReason(reason: NotAvailableReason): Boolean =
        if (availability is RewardsAvailability.NotAvailable) {
            availability.reason == reason
        } else false

    /**
     * Visibility ignores loading: only NOT_VISIBLE hides the section.
     */
    fun isVisible() = !isNotAvailableForReason(NotAvailableReason.NOT_VISIBLE)

    fun initialLoading() = loadingState

    fun isAvailable() = !initialLoading() && availability is RewardsAvailability.Available

    fun isNotAvailable() = !initialLoading() && isNotAvailableForReason(
        NotAvailableReason.NETWORK_ERROR
    )

    fun isNotSupported() = !initialLoading() && isNotAvailableForReason(
        NotAvailableReason.NOT_SUPPORTED
    )

    /**
     * For example, NotAvailable(NETWORK_ERROR) with loading false is an error state. The same
     * value with loading true is not an error state, but the section stays visible.
     */
    fun isErrorState() = isNotAvailable() || isNotSupported()
}
