/*
 * Sealed exception type for tokenization failures, with a fixed unknown-server-error case.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.model

sealed class TokenizationError(message: String? = null) : Exception(message) {
    object UnknownError : TokenizationError("Unknown Server Error")
}
