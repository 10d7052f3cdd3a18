/*
 * Lists sign-up failures as a sealed hierarchy so callers can branch exhaustively on each rejected
 * case.
 */
package ca.lorsazo.customer.features.authentication.model

import ca.lorsazo.customer.features.pnv.model.PhoneNumberVerificationRequiredData

sealed class SignUpError {
    object EmailInvalid: SignUpError()
    object PhoneNumberInvalid: SignUpError()
    object EmailTaken: SignUpError()
    object MissingData: SignUpError()
    object ConnectivityProblem: SignUpError()
    object RecaptchaFailed: SignUpError()
    object Cancelled: SignUpError()

    /**
     * This is the only case with a payload; the object cases are singletons, matched with `is` or
     * by identity.
     */
    data class PhoneNumberVerificationRequired(
        val data: PhoneNumberVerificationRequiredData,
    ) : SignUpError()
}
