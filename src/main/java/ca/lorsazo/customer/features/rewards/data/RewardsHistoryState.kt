/*
 * The status of loading rewards history: success carries the history, and errors split into a
 * default case and a connection case.
 */
package ca.lorsazo.customer.features.rewards.data

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsHistory

sealed class RewardsHistoryState {
    object Loading : RewardsHistoryState()
    data class Success(val history: RewardsHistory) : RewardsHistoryState()

    sealed class Error : RewardsHistoryState() {
        object Default : Error()
        object ConnectionError : Error()
    }
}
