/*
 * Three exclusive button states: clickable, inactive, or showing a progress indicator.
 */
package ca.lorsazo.customer.features.pnv.ui

sealed class ButtonState {
    object Enabled : ButtonState()
    object Disabled : ButtonState()
    object Loading : ButtonState()
}
