package ca.lorsazo.customer.features.pnv.ui

/**
 * Checks if the timer of a validate code state is [PhoneNumberVerificationState.TimerState.Running].
 */
private object IsValidateCodeTimerRunning : (
        PhoneNumberVerificationState.ValidateCodeState
) -> Boolean by {
    /**
     * Only Running counts; a Timeout timer or any other timer state yields false.
     */
    it.timer is PhoneNumberVerificationState.TimerState.Running
}
