/*
 * Message response for the UNKNOWN type whose defaults set the type to UNKNOWN and the content to
 * a new UnknownRewardsMessageType, so it can be built with no arguments.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.messages

import ca.lorsazo.customer.rewards.model.messages.RewardsMessagesParent
import ca.lorsazo.customer.rewards.model.messages.RewardsMessagesType
import ca.lorsazo.customer.rewards.model.messages.UnknownRewardsMessageType

data class UnknownRewardsMessagesTypeResponse(
    override val type: RewardsMessagesType = RewardsMessagesType.UNKNOWN,
    override val content: RewardsMessagesParent = UnknownRewardsMessageType()
) : RewardsMessagesResponse()
