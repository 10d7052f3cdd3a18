/*
 * Adapts the rewards repository for the rewards feature. Logged-in state is decided by whether the
 * auth provider returns a token. The two suspend fetchers call the repository and use map to
 * convert each success value into a view model, using the date formatter and, for the page, the
 * resources and rewards formatter too. Marking a message tile as read sends a READ action keyed by
 * the tile type's JSON name.
 */
package ca.lorsazo.customer.features.rewardsnew.domain.provider

import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.rewardsnew.data.IRewardsFormatter
import ca.lorsazo.customer.features.rewardsnew.data.mapper.toModel
import ca.lorsazo.customer.features.rewardsnew.data.response.model.messages.ActionOnMessages
import ca.lorsazo.customer.features.rewardsnew.data.response.model.messages.MessagesTileAction
import ca.lorsazo.customer.features.rewardsnew.domain.repository.IRewardsRepository
import ca.lorsazo.customer.kotlin.result.map
import ca.lorsazo.customer.network.interceptors.auth.AuthProvider
import ca.lorsazo.customer.rewards.domain.IRewardsProvider
import ca.lorsazo.customer.rewards.model.RewardsComponentsView
import ca.lorsazo.customer.rewards.model.RewardsError
import ca.lorsazo.customer.rewards.model.history.HistoryStatus
import ca.lorsazo.customer.rewards.model.messages.RewardsMessagesType

class RewardsProvider(
    private val authProvider: AuthProvider,
    private val rewardsRepository: IRewardsRepository,
    private val dateFormatter: IDateFormatter,
    private val resources: Resources,
    private val rewardsFormatter: IRewardsFormatter,
) : IRewardsProvider {

    override fun isUserLoggedIn(): Boolean {
        // Only the presence of a token is checked, not whether it is still valid.
        return authProvider.fetchAuthToken() != null
    }

    override suspend fun getRewardsHistoryInfo(): ca.lorsazo.customer.kotlin.result.Result<RewardsError, HistoryStatus> {
        // History needs only the date formatter for its conversion.
        return rewardsRepository.getRewardsHistoryInfo().map { it.toModel(dateFormatter) }
    }

    override suspend fun getRewardsPageInfo(): ca.lorsazo.customer.kotlin.result.Result<RewardsError, RewardsComponentsView> {
        return rewardsRepository.getRewardsPageInfo().map {
            it.toModel(dateFormatter, resources, rewardsFormatter)
        }
    }

    override suspend fun readMessageTile(messageType: RewardsMessagesType) {
        // A message type whose jsonName is null sends nothing, so the call does nothing for that
        // type.
        messageType.jsonName?.let {
            rewardsRepository.actionOnMessageTile(
                MessagesTileAction(
                    it, ActionOnMessages("READ")
                )
            )
        }
    }
}
