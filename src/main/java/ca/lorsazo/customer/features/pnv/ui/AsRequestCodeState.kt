package ca.lorsazo.customer.features.pnv.ui

/**
 * Casts a PNV state to [PhoneNumberVerificationState.RequestCodeState].
 *
 * Throws if the state is null or of another type.
 */
private object AsRequestCodeState: (
    PhoneNumberVerificationState?
) -> PhoneNumberVerificationState.RequestCodeState by {
    /**
     * Call only after IsRequestCodeState returns true; this narrows the type and converts nothing.
     */
    it as PhoneNumberVerificationState.RequestCodeState
}
