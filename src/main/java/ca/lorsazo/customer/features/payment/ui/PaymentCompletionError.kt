/*
 * Models the three ways completing a payment can fail, each carrying a message, so callers can
 * branch exhaustively on the type.
 */
package ca.lorsazo.customer.features.payment.ui

import androidx.compose.runtime.Stable

sealed class PaymentCompletionError(open val message: String) {

    @Stable
    data class PaymentFailed(override val message: String) : PaymentCompletionError(message)

    @Stable
    data class VbvTimeout(override val message: String) : PaymentCompletionError(message)

    @Stable
    data class Network(override val message: String) : PaymentCompletionError(message)
}
