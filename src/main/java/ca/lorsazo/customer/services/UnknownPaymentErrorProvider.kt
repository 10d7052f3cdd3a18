/*
 * Always returns PaymentError.UnknownError; NetworkErrorToPaymentError uses it as its final
 * fallback.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.PaymentError

internal object UnknownPaymentErrorProvider : () -> PaymentError.UnknownError {
    override fun invoke(): PaymentError.UnknownError = PaymentError.UnknownError
}
