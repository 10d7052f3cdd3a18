package ca.lorsazo.customer.features.payment.model

/**
 * Pairs a token with its type string; both are required and non-null.
 */
data class TokenizationData(
    val type: String,
    val token: String
)
