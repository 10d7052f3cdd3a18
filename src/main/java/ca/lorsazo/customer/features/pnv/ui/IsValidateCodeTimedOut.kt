package ca.lorsazo.customer.features.pnv.ui

/**
 * Checks if the timer of a validate code state is [PhoneNumberVerificationState.TimerState.Timeout].
 */
private object IsValidateCodeTimedOut : (
        PhoneNumberVerificationState.ValidateCodeState
) -> Boolean by {
    /**
     * Only Timeout counts; a Running timer or any other timer state yields false.
     */
    it.timer is PhoneNumberVerificationState.TimerState.Timeout
}
