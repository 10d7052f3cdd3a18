package ca.lorsazo.customer.rewards.domain

import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.rewards.model.RewardsComponentsView
import ca.lorsazo.customer.rewards.model.RewardsError
import ca.lorsazo.customer.rewards.model.history.HistoryStatus
import ca.lorsazo.customer.rewards.model.messages.RewardsMessagesType

/**
 * Provide data to rewards page
 */
interface IRewardsProvider {
    /**
     * Checks if user is logged in or not
     */
    fun isUserLoggedIn(): Boolean

    /**
     * Get the information about the rewards page to display the data
     */
    suspend fun getRewardsPageInfo(): Result<RewardsError, RewardsComponentsView>

    /**
     * Get the rewards history records to display the data
     */
    suspend fun getRewardsHistoryInfo(): Result<RewardsError, HistoryStatus>

    /**
     * Read the Messages tile
     */
    suspend fun readMessageTile(messageType: RewardsMessagesType)
}
