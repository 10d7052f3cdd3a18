/*
 * Keeps the rewards screen state as three read-only state flows plus a refresh flag, filling them
 * from the rewards provider in coroutines on the view model scope. refreshScreen is the entry
 * point: it checks login, sets the login state, then starts the rewards page and history loads
 * side by side, each writing only its own flow. A pull-to-refresh keeps current content visible
 * instead of showing Loading. The refresh flag is cleared when the rewards page load ends or when
 * the user is logged out, not by the history load.
 */
package ca.lorsazo.customer.rewards.ui

import androidx.lifecycle.viewModelScope
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.rewards.domain.IRewardsProvider
import ca.lorsazo.customer.rewards.model.messages.RewardsMessagesType
import ca.lorsazo.customer.rewards.ui.uistate.RewardsHistoryUiState
import ca.lorsazo.customer.rewards.ui.uistate.RewardsLoginUiState
import ca.lorsazo.customer.rewards.ui.uistate.RewardsUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RewardsViewModel(
    private val rewardsAdapter: IRewardsProvider
) : IRewardsViewModel() {

    /**
     * Each section starts in Loading, so the UI shows its skeleton until the first load finishes.
     */
    private val _viewStateRewards = MutableStateFlow<RewardsUiState>(RewardsUiState.Loading)
    private val _viewStateHistory = MutableStateFlow<RewardsHistoryUiState>(RewardsHistoryUiState.Loading)
    private val _viewStateLogin = MutableStateFlow<RewardsLoginUiState>(RewardsLoginUiState.Loading)
    private val _isRefreshingData = MutableStateFlow(false)

    override val viewStateRewards: StateFlow<RewardsUiState> = _viewStateRewards.asStateFlow()
    override val viewStateHistory: StateFlow<RewardsHistoryUiState> = _viewStateHistory.asStateFlow()
    override val viewStateLogin: StateFlow<RewardsLoginUiState> = _viewStateLogin.asStateFlow()
    override val isRefreshingData: StateFlow<Boolean> = _isRefreshingData.asStateFlow()

    private fun getRewardsHistoryScreenData(
        skeletonOn: Boolean = true
    ) {
        viewModelScope.launch {
            if (skeletonOn) {
                _viewStateHistory.value = RewardsHistoryUiState.Loading
            }

            // Any result other than Success maps to Error, so the screen gets no failure details.
            when(val result = rewardsAdapter.getRewardsHistoryInfo()) {
                is Result.Success -> {
                    _viewStateHistory.value = RewardsHistoryUiState.Success(result.value)
                }
                else ->  {
                    _viewStateHistory.value = RewardsHistoryUiState.Error
                }
            }
        }
    }

    private fun getRewardsScreenData(skeletonOn: Boolean = true) {
        viewModelScope.launch {
            if (skeletonOn) {
                _viewStateRewards.value = RewardsUiState.Loading
            }
            when (val result = rewardsAdapter.getRewardsPageInfo()) {
                is Result.Success -> {
                    _viewStateRewards.value = RewardsUiState.Success(result.value)
                }
                is Result.Error -> {
                    _viewStateRewards.value = RewardsUiState.Error
                }
            }

            // A refresh without skeleton was started by pull-to-refresh, so stop its indicator
            if (!skeletonOn) {
                _isRefreshingData.value = false
            }
        }
    }

    override fun readMessage(messageType: RewardsMessagesType) {
        viewModelScope.launch {
            // The result is ignored and no state flow is updated here.
            rewardsAdapter.readMessageTile(messageType)
        }
    }

    override fun refreshScreen(isPullToRefresh: Boolean) {
        if (isPullToRefresh) {
            _isRefreshingData.value = true
        }

        // Login is checked synchronously, before any coroutine starts, so the login state is set
        // before either load begins.
        if (rewardsAdapter.isUserLoggedIn()) {
            _viewStateLogin.value = RewardsLoginUiState.LoggedIn
            // For a pull-to-refresh, true becomes skeletonOn false, so the old content stays until
            // the new result replaces it.
            getRewardsScreenData(!isPullToRefresh)
            getRewardsHistoryScreenData(!isPullToRefresh)
        } else {
            _viewStateLogin.value = RewardsLoginUiState.NotLoggedIn
            // No load runs on this path to clear the flag set above, so it is cleared here.
            _isRefreshingData.value = false
        }
    }

    override fun reloadOnlyHistoryData() {
        // The default skeletonOn of true shows Loading and leaves the refresh flag untouched.
        getRewardsHistoryScreenData()
    }

    override fun reloadOnlyRewardsData() {
        getRewardsScreenData()
    }
}
