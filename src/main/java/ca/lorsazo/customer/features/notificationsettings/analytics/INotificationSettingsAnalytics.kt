/*
 * Declares analytics hooks for the notification settings screen: one for viewing it and one per
 * switch or radio change, each given its checked state.
 */
package ca.lorsazo.customer.features.notificationsettings.analytics

interface INotificationSettingsAnalytics {

    fun onNotificationSettingsScreenViewed()

    fun onCourierUpdatesSwitchChanged(isChecked: Boolean)

    fun onStepByStepUpdatesSwitchChanged(isChecked: Boolean)

    fun onPromoSwitchChanged(isChecked: Boolean)

    fun onTextMessagesRadioButtonChanged(isChecked: Boolean)

    fun onPushNotificationsRadioButtonChanged(isChecked: Boolean)
}
