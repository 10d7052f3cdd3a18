/*
 * Lists each payment failure outcome as a closed set, so a when over PaymentError can cover every
 * case without an else branch.
 */
package ca.lorsazo.customer.payment.api.model

sealed class PaymentError {

    object Canceled : PaymentError()
    /**
     * Only this case carries details: a message and a status code that may be null.
     */
    data class GooglePayError(val message: String, val statusCode: Int?) : PaymentError()
    object VBVFailed : PaymentError()
    object PaymentAlreadyAdded : PaymentError()
    object Timeout : PaymentError()
    object VoucherValidationProblem : PaymentError()
    object UnknownError : PaymentError()
}
