/*
 * A closed set of payment completion failures, each exposing its message through the shared open
 * property.
 */
package ca.lorsazo.customer.payment.ui

sealed class PaymentCompletionError(
    open val message: String
) {
    data class PaymentFailed(override val message: String): PaymentCompletionError(message)

    data class VbvTimeout(override val message: String): PaymentCompletionError(message)

    data class Network(override val message: String) : PaymentCompletionError(message)
}
