package ca.lorsazo.customer.features.pnv.ui

/**
 * Extracts the timer state from a [PhoneNumberVerificationState.ValidateCodeState].
 *
 * @see PhoneNumberVerificationState.TimerState for the timer state structure
 */
private object TimerOf: (
    PhoneNumberVerificationState.ValidateCodeState
) -> PhoneNumberVerificationState.TimerState by {
    /**
     * The result type is non-null, though IsTimerRunning and AsRunningTimer also accept null.
     */
    it.timer
}
