/*
 * Sealed base for rewards message responses; every subclass supplies a message type and its
 * content payload.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.messages

import ca.lorsazo.customer.rewards.model.messages.RewardsMessagesParent
import ca.lorsazo.customer.rewards.model.messages.RewardsMessagesType

sealed class RewardsMessagesResponse {
    abstract val type: RewardsMessagesType
    abstract val content: RewardsMessagesParent
}
