/*
 * Raw allowance data in which both the cents amount and the unavailable message may be null.
 */
package ca.lorsazo.customer.skippay.api.domain.model

data class SkipPayAllowanceComponentData(
    val allowanceCents: Long?,
    val unavailableMessage: String?,
    val uri: String,
    val accessToken: String
)
