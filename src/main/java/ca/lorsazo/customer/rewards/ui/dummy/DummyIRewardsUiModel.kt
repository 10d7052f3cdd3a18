/*
 * Supplies an IRewardsUiModel with fixed state, so screens can be built with a chosen state and no
 * data loading. Each constructor argument defaults to Loading, or to false for refreshing. Each
 * argument seeds one MutableStateFlow, exposed only as a read-only StateFlow.
 */
package ca.lorsazo.customer.rewards.ui.dummy

import ca.lorsazo.customer.rewards.model.messages.RewardsMessagesType
import ca.lorsazo.customer.rewards.ui.IRewardsUiModel
import ca.lorsazo.customer.rewards.ui.uistate.RewardsHistoryUiState
import ca.lorsazo.customer.rewards.ui.uistate.RewardsLoginUiState
import ca.lorsazo.customer.rewards.ui.uistate.RewardsUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DummyIRewardsUiModel(
    state: RewardsUiState = RewardsUiState.Loading,
    stateHistory: RewardsHistoryUiState = RewardsHistoryUiState.Loading,
    stateLogin: RewardsLoginUiState = RewardsLoginUiState.Loading,
    isRefreshing: Boolean = false
) : IRewardsUiModel {

    /**
     * Typed as StateFlow, these flows cannot be updated through the interface. Each keeps its
     * constructor value for the life of the model.
     */
    override val viewStateRewards: StateFlow<RewardsUiState> = MutableStateFlow(state)
    override val viewStateHistory: StateFlow<RewardsHistoryUiState> = MutableStateFlow(stateHistory)
    override val viewStateLogin: StateFlow<RewardsLoginUiState> = MutableStateFlow(stateLogin)
    override val isRefreshingData: StateFlow<Boolean> = MutableStateFlow(isRefreshing)
    /**
     * These actions are empty, so reading a message, reloading or refreshing never changes any of
     * the flows above.
     */
    override fun readMessage(messageType: RewardsMessagesType) {}
    override fun reloadOnlyRewardsData() {}
    override fun reloadOnlyHistoryData() {}
    override fun refreshScreen(isPullToRefresh: Boolean) {}
}
