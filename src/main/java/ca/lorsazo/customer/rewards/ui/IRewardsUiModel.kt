package ca.lorsazo.customer.rewards.ui

import ca.lorsazo.customer.rewards.model.messages.RewardsMessagesType
import kotlinx.coroutines.flow.StateFlow

interface IRewardsUiModel {

    /**
     * The view states are typed Any?, so collectors must type-check the values and handle null.
     */
    val viewStateLogin: StateFlow<Any?>
    val viewStateRewards: StateFlow<Any?>
    val viewStateHistory: StateFlow<Any?>
    val isRefreshingData: StateFlow<Boolean>
    /**
     * With the default, a plain refreshScreen() call counts as not being a pull-to-refresh.
     */
    fun refreshScreen(isPullToRefresh: Boolean = false)
    fun reloadOnlyHistoryData()
    fun reloadOnlyRewardsData()
    fun readMessage(messageType: RewardsMessagesType)
}
