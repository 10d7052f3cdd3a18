/*
 * Declares the rewards screen contract: read-only StateFlows for login, rewards and history state
 * plus a refresh flag, and calls that reload all or part of the data or take a message type.
 */
package ca.lorsazo.customer.rewards.ui

import ca.lorsazo.customer.rewards.model.messages.RewardsMessagesType
import ca.lorsazo.customer.rewards.ui.uistate.RewardsHistoryUiState
import ca.lorsazo.customer.rewards.ui.uistate.RewardsLoginUiState
import ca.lorsazo.customer.rewards.ui.uistate.RewardsUiState
import kotlinx.coroutines.flow.StateFlow

interface IRewardsUiModel {

    val viewStateLogin: StateFlow<RewardsLoginUiState>
    val viewStateRewards: StateFlow<RewardsUiState>
    val viewStateHistory: StateFlow<RewardsHistoryUiState>
    val isRefreshingData: StateFlow<Boolean>
    /**
     * The flag defaults to false, so callers doing a non-pull refresh can omit it.
     */
    fun refreshScreen(isPullToRefresh: Boolean = false)
    fun reloadOnlyHistoryData()
    fun reloadOnlyRewardsData()
    fun readMessage(messageType: RewardsMessagesType)
}
