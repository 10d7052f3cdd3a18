/*
 * Load state of rewards history. Success carries the history, and a connection failure is its own
 * Error case.
 */
package ca.lorsazo.customer.rewardsold.rewards.data

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsHistory

sealed class RewardsHistoryState {
    sealed class Error : RewardsHistoryState() {
        object Default : Error()
        object ConnectionError : Error()
    }

    object Loading : RewardsHistoryState()
    data class Success(val history: RewardsHistory) : RewardsHistoryState()
}
