/*
 * Result of loading banner messages: a list of messages, or the single NoMessages object.
 */
package ca.lorsazo.customer.rewards.model.messages

sealed class MessagesBannerStatus {
    data class MessagesBannerSuccess(val messages: List<RewardsMessagesParent>): MessagesBannerStatus()
    data object NoMessages : MessagesBannerStatus()
}
