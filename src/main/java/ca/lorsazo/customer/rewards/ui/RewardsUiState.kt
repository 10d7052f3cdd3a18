/*
 * Models the rewards screen as one of three states: loading, error, or success carrying the header
 * data to show.
 */
package ca.lorsazo.customer.rewards.ui

import ca.lorsazo.customer.rewards.model.RewardsHeaderData

sealed class RewardsUiState {
    data object Loading : RewardsUiState() {
        override fun toString(): String {
            return "Loading"
        }
    }

    data object Error : RewardsUiState() {
        override fun toString(): String {
            return "Error"
        }
    }

    /**
     * Only this state carries data; Loading and Error are singletons with nothing attached.
     */
    data class Success(
        val headerData: RewardsHeaderData,
    ) : RewardsUiState()
}
