/*
 * Holds the on/off state of each notification setting on the screen; by default everything is off,
 * and both radio options are disabled and unchecked.
 */
package ca.lorsazo.customer.features.notificationsettings.ui.model

data class NotificationsSettingsState(
    val courierUpdatesSwitchState: Boolean = false,
    val stepByStepUpdatesSwitchState: Boolean = false,
    val textMessagesRadioButtonState: RadioButtonState = RadioButtonState(false, false),
    val pushNotificationsRadioButtonState: RadioButtonState = RadioButtonState(false, false),
    val promoSwitchState: Boolean = false,
)
