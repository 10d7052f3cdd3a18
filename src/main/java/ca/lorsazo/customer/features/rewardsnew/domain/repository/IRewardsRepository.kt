/*
 * Declares the rewards data contract: two suspending reads that each return a Result holding
 * either a RewardsError or the parsed response, and one suspending tile action that returns
 * nothing.
 */
package ca.lorsazo.customer.features.rewardsnew.domain.repository

import ca.lorsazo.customer.features.rewardsnew.data.response.RewardsResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.history.RewardsHistoryResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.messages.MessagesTileAction
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.rewards.model.RewardsError

interface IRewardsRepository {
    suspend fun getRewardsPageInfo(): Result<RewardsError, RewardsResponse>
    suspend fun getRewardsHistoryInfo(): Result<RewardsError, RewardsHistoryResponse>
    suspend fun actionOnMessageTile(messagesTileAction: MessagesTileAction)
}
