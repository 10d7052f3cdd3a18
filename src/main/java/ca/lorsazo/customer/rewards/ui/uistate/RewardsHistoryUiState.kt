/*
 * Rewards history state: Loading, Error, or Success holding a HistoryStatus. Because the class is
 * sealed, a when over it needs no else.
 */
package ca.lorsazo.customer.rewards.ui.uistate

import ca.lorsazo.customer.rewards.model.history.HistoryStatus

sealed class RewardsHistoryUiState {

    data object Loading : RewardsHistoryUiState()

    data object Error : RewardsHistoryUiState()

    data class Success(
        val historyStatus: HistoryStatus
    ) : RewardsHistoryUiState()
}
