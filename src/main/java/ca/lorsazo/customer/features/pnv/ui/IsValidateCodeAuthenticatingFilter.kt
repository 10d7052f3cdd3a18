package ca.lorsazo.customer.features.pnv.ui

/**
 * Checks if a validate code state is [PhoneNumberVerificationState.ValidateCodeState.Authenticating].
 */
private object IsValidateCodeAuthenticatingFilter: (PhoneNumberVerificationState.ValidateCodeState) -> Boolean by {
    /**
     * Subtypes of Authenticating also match; other ValidateCodeState subtypes yield false.
     */
    it is PhoneNumberVerificationState.ValidateCodeState.Authenticating
}
