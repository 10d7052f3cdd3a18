/*
 * A closed error type for tokenization, with UnknownError as its only case.
 */
package ca.lorsazo.customer.payment.api.model

sealed class TokenizeError {
    object UnknownError : TokenizeError()
}
