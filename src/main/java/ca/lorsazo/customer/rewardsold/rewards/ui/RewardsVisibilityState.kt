/*
 * Combines a rewards availability value with an initial-loading flag into booleans. While loading,
 * isAvailable, isNotAvailable and isNotSupported all return false. isVisible ignores loading and
 * depends only on the NOT_VISIBLE reason.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui

import ca.lorsazo.customer.rewardsold.rewards.model.NotAvailableReason
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsAvailability

/**
 * The private constructor forces creation through create, which defaults loadingState to false.
 */
data class RewardsVisibilityState private constructor(
    private val availability: RewardsAvailability,
    private val loadingState: Boolean
) {

    companion object {

        fun create(rewardsAvailability: RewardsAvailability, loadingState: Boolean = false): RewardsVisibilityState {
            return RewardsVisibilityState(
                availability = rewardsAvailability,
                loadingState = loadingState
            )
        }
    }

    fun initialLoading(): Boolean = loadingState

    val isAvailable: Boolean
        get() = if (initialLoading()) {
            false
        } else {
            availability is RewardsAvailability.Available
        }

    /**
     * Example: NotAvailable with NETWORK_ERROR and loadingState true gives false, because both
     * parts return false during loading. With loadingState false, the same availability gives
     * true.
     */
    val isErrorState: Boolean
        get() = isNotAvailable || isNotSupported

    val isNotAvailable: Boolean
        get() = if (initialLoading()) {
            false
        } else {
            isNotAvailableForReason(NotAvailableReason.NETWORK_ERROR)
        }

    val isNotSupported: Boolean
        get() =
            if (initialLoading()) {
                false
            } else {
                isNotAvailableForReason(NotAvailableReason.NOT_SUPPORTED)
            }

    /**
     * Loading does not affect this: NotAvailable with NOT_VISIBLE gives false, and Available or
     * any other reason gives true.
     */
    val isVisible: Boolean
        get() = !isNotAvailableForReason(NotAvailableReason.NOT_VISIBLE)

    /**
     * Returns false for Available or any other non-NotAvailable value. The smart cast on
     * availability works because it is a private val.
     */
    private fun isNotAvailableForReason(reason: NotAvailableReason): Boolean {
        return availability is RewardsAvailability.NotAvailable &&
            availability.reason == reason
    }
}
