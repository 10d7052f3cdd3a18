/*
 * Turns a NetworkError into a PaymentError. Only an HttpError carries detail: status 409 is read
 * as a payment already added, and other codes use the error's own optional apiError, whose type
 * picks the specific PaymentError.
 */
package ca.lorsazo.customer.services

import arrow.core.Some
import arrow.core.Try
import arrow.core.getOrElse
import ca.lorsazo.customer.model.ApiError
import ca.lorsazo.customer.model.ApiErrorType
import ca.lorsazo.customer.model.HttpError
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.PaymentError

internal object NetworkErrorToPaymentError : (NetworkError) -> PaymentError {
    override fun invoke(error: NetworkError): PaymentError {
        // A failed cast becomes a failed Try and then None, so a non-HTTP error goes straight to
        // the fallback.
        Try { error as HttpError }
            .toOption()
            .flatMap { httpError ->
                // A 409 conflict means the payment was already added
                if (httpError.code == 409) {
                    // The message is left empty because only the type is read below.
                    Some(ApiError("", ApiErrorType.PAYMENT_ALREADY_ADDED))
                } else {
                    httpError.apiError
                }
            }
            .map {
                when (it.type) {
                    ApiErrorType.VOUCHER_VALIDATION_ON_PAYMENT -> PaymentError.VoucherValidationProblem
                    ApiErrorType.PAYMENT_ALREADY_ADDED -> PaymentError.PaymentAlreadyAdded
                    else -> PaymentError.UnknownError
                }
            }.let {
                // None from any earlier step, such as a missing apiError, yields UnknownError.
                return it.getOrElse(UnknownPaymentErrorProvider)
            }
    }
}
