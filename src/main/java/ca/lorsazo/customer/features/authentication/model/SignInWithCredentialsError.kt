/*
 * Lists the failures a credential sign-in can report as a sealed hierarchy, so a `when` over it
 * can be exhaustive; only the phone verification case carries data.
 */
package ca.lorsazo.customer.features.authentication.model

import ca.lorsazo.customer.features.pnv.model.PhoneNumberVerificationRequiredData

sealed class SignInWithCredentialsError {
    object InvalidCredentials: SignInWithCredentialsError()
    object ConnectivityProblem: SignInWithCredentialsError()
    object DisabledAccount: SignInWithCredentialsError()
    object RecaptchaFailed: SignInWithCredentialsError()
    object Cancelled: SignInWithCredentialsError()

    /**
     * Both type arguments of authSource are star-projected, so readers get Any? values and must
     * check their types themselves.
     */
    data class PhoneNumberVerificationRequired(
        val data: PhoneNumberVerificationRequiredData,
        val authSource: Pair<*, *>,
    ) : SignInWithCredentialsError()
}
