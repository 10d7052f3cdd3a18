/*
 * Closed set of payment failure outcomes, where only the Google Pay case carries data: a nullable
 * message and status code.
 */
package ca.lorsazo.customer.model

sealed class PaymentError {
    object PaymentAlreadyAdded : PaymentError()
    object VoucherValidationProblem : PaymentError()
    object VBVFailed : PaymentError()
    object UnknownError : PaymentError()
    object Canceled : PaymentError()
    data class GooglePayError(val message: String?, val statusCode: Int?) : PaymentError()
}
