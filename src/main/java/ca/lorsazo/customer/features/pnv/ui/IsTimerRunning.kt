package ca.lorsazo.customer.features.pnv.ui

/**
 * Checks if a timer state is [PhoneNumberVerificationState.TimerState.Running]; null yields false.
 */
private object IsTimerRunning: (
    PhoneNumberVerificationState.TimerState?
) -> Boolean by {
    /**
     * This is the guard for AsRunningTimer; Timeout and null both yield false without throwing.
     */
    it is PhoneNumberVerificationState.TimerState.Running
}
