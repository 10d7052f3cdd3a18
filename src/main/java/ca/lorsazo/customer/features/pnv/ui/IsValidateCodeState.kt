package ca.lorsazo.customer.features.pnv.ui

/**
 * Checks if a PNV state is a [PhoneNumberVerificationState.ValidateCodeState]; null yields false.
 */
private object IsValidateCodeState: (
    PhoneNumberVerificationState?
) -> Boolean by {
    /**
     * This is the guard for AsValidateCodeState; other states and null yield false without
     * throwing.
     */
    it is PhoneNumberVerificationState.ValidateCodeState
}
