/*
 * Skippay display state: hidden, disabled, or enabled with an allowance held as a Long.
 */
package ca.lorsazo.customer.features.checkout.ui

sealed class SkippayViewState {
    object SkippayHiddenState : SkippayViewState()
    object SkippayDisabledState : SkippayViewState()

    data class SkippayEnabledState(val allowance: Long) : SkippayViewState()
}
