package ca.lorsazo.customer.features.pnv.ui

/**
 * Checks if a PNV state is a [PhoneNumberVerificationState.RequestCodeState]; null yields false.
 */
private object IsRequestCodeState: (
    PhoneNumberVerificationState?
) -> Boolean by {
    /**
     * Use this as the guard before AsRequestCodeState so the cast never meets other states.
     */
    it is PhoneNumberVerificationState.RequestCodeState
}
