/*
 * Pairs whether a radio option can be chosen with whether it is selected.
 */
package ca.lorsazo.customer.features.notificationsettings.ui.model

data class RadioButtonState(
    val enabled: Boolean,
    val checked: Boolean,
)
