package ca.lorsazo.customer.features.pnv.ui

/**
 * Casts a timer state to [PhoneNumberVerificationState.TimerState.Running].
 *
 * Throws if the timer state is null or of another type.
 */
private object AsRunningTimer: (
    PhoneNumberVerificationState.TimerState?
) -> PhoneNumberVerificationState.TimerState.Running by {
    /**
     * Call only after IsTimerRunning returns true; otherwise this cast throws at runtime.
     */
    it as PhoneNumberVerificationState.TimerState.Running
}
