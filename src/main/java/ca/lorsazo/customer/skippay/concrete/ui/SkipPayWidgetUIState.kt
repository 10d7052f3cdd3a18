/*
 * States for SkipPayWidget: enabled with an allowance in cents, or disabled.
 */
package ca.lorsazo.customer.skippay.concrete.ui

sealed class SkipPayWidgetUIState {
    data class Enabled(val allowance: Long) : SkipPayWidgetUIState()
    object Disabled : SkipPayWidgetUIState()
}
