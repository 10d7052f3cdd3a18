/*
 * Closed set of payment failure outcomes; only GooglePayError carries data, a message and an
 * optional status code.
 */
package ca.lorsazo.customer.features.payment.model

sealed class PaymentError {
    data class GooglePayError(
        val message: String,
        val statusCode: Int?
    ) : PaymentError()

    object Canceled : PaymentError()

    object PaymentAlreadyAdded : PaymentError()

    object UnknownError : PaymentError()

    object VoucherValidationProblem : PaymentError()

    object Timeout : PaymentError()

    object VBVFailed : PaymentError()
}
