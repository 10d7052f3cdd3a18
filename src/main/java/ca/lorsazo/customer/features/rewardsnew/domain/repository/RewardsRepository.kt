/*
 * Fetches rewards page and history data and sends message-tile actions through IRewardsNetwork,
 * running each call on the io dispatcher from CoroutineContexts. Any network error is logged
 * through Timber with an endpoint label. The two reads then map it to RewardsError.NetworkError,
 * while the tile action only logs it and returns nothing.
 */
package ca.lorsazo.customer.features.rewardsnew.domain.repository

import ca.lorsazo.customer.features.rewardsnew.data.network.IRewardsNetwork
import ca.lorsazo.customer.features.rewardsnew.data.response.RewardsResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.history.RewardsHistoryResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.messages.MessagesTileAction
import ca.lorsazo.customer.kotlin.coroutines.CoroutineContexts
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.kotlin.result.error
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.rewards.model.RewardsError

import com.haroldadmin.cnradapter.NetworkResponse

import kotlinx.coroutines.withContext

class RewardsRepository(private val network: IRewardsNetwork, private val dispatchers: CoroutineContexts) :
    IRewardsRepository {

    /**
     * Logs rather than throws, so callers keep control; the endpoint label tells the three call
     * sites apart in the log.
     */
    private fun handleRewardsError(response: Throwable?, endpoint: String) {
        Timber.e(Exception("Exception in Rewards [$endpoint] ${response.error()}"))
    }

    override suspend fun actionOnMessageTile(messagesTileAction: MessagesTileAction) {
        withContext(dispatchers.io) {
            val response = network.messagesTileAction(messagesTileAction)
            // Only the Error case is acted on; a success body is discarded, and the caller gets no
            // outcome either way.
            if (response is NetworkResponse.Error) {
                handleRewardsError(response.error, "messages-tile-action")
            }
        }
    }

    override suspend fun getRewardsHistoryInfo(): Result<RewardsError, RewardsHistoryResponse> {
        return withContext(dispatchers.io) {
            // The when is exhaustive over NetworkResponse's Success and Error cases, so every
            // response becomes a Result, and every kind of error collapses to the single
            // NetworkError value.
            when (val response = network.getRewardsHistory()) {
                is NetworkResponse.Success -> Result.Success(response.body)
                is NetworkResponse.Error -> {
                    handleRewardsError(response.error, "history")
                    Result.Error(RewardsError.NetworkError)
                }
            }
        }
    }

    override suspend fun getRewardsPageInfo(): Result<RewardsError, RewardsResponse> {
        return withContext(dispatchers.io) {
            when (val response = network.getRewardsDetails()) {
                is NetworkResponse.Success -> Result.Success(response.body)
                is NetworkResponse.Error -> {
                    handleRewardsError(response.error, "offer-type")
                    Result.Error(RewardsError.NetworkError)
                }
            }
        }
    }
}
