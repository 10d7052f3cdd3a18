/*
 * Lists social sign-in failures as a sealed hierarchy; two cases may carry the email involved, and
 * one carries phone verification data.
 */
package ca.lorsazo.customer.features.authentication.model

import ca.lorsazo.customer.features.pnv.model.PhoneNumberVerificationRequiredData

sealed class SignInWithSocialError {
    /**
     * These are plain classes, not data classes, so two instances holding the same email are not
     * equal and print without their email.
     */
    class CustomerNotFound(val email: String? = null): SignInWithSocialError()
    class CustomerWithoutSocialId(val email: String? = null): SignInWithSocialError()
    object DisabledAccount: SignInWithSocialError()
    object ConnectivityProblem: SignInWithSocialError()
    data class PhoneNumberVerificationRequired(
        val data: PhoneNumberVerificationRequiredData,
    ) : SignInWithSocialError()
}
