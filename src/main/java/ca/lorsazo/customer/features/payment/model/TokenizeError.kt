package ca.lorsazo.customer.features.payment.model

/**
 * Failure outcomes of tokenizing; the only case is UnknownError.
 */
sealed class TokenizeError {
    object UnknownError : TokenizeError()
}
