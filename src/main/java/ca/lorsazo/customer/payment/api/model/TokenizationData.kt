/*
 * Pairs a tokenization type with its token string.
 */
package ca.lorsazo.customer.payment.api.model

data class TokenizationData(
    val type: String,
    val token: String,
)
