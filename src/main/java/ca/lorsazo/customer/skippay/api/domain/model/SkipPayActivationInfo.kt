/*
 * Pairs an invite ID with a recipient ID as one activation record.
 */
package ca.lorsazo.customer.skippay.api.domain.model

data class SkipPayActivationInfo(
    val inviteId: String,
    val recipientId: String,
)
