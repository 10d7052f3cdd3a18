/*
 * Closed set of component states: a non-member, or a member that has either an allowance in cents
 * or an unavailable message.
 */
package ca.lorsazo.customer.skippay.api.domain.model

sealed class SkipPayComponentState {
    data object NotAMember : SkipPayComponentState()
    data class MemberWithAllowance(
        val allowanceCents: Long,
        val uri: String,
        val accessToken: String
    ) : SkipPayComponentState()

    data class MemberWithoutAllowance(
        val unavailableMessage: String,
        val uri: String,
        val accessToken: String
    ) : SkipPayComponentState()
}
