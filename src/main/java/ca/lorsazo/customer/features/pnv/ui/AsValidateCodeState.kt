package ca.lorsazo.customer.features.pnv.ui

/**
 * Casts a PNV state to [PhoneNumberVerificationState.ValidateCodeState].
 *
 * Throws if the state is null or of another type.
 */
private object AsValidateCodeState: (
    PhoneNumberVerificationState?
) -> PhoneNumberVerificationState.ValidateCodeState by {
    /**
     * Call only after IsValidateCodeState returns true; this narrows the type and converts
     * nothing.
     */
    it as PhoneNumberVerificationState.ValidateCodeState
}
