/*
 * A sealed set of row types for the notification settings list, so a when over a row must handle
 * all four cases.
 */
package ca.lorsazo.customer.features.notificationsettings.ui

sealed class NotificationSettingsAdapter {
    data class Header(
        val title: String
    ): NotificationSettingsAdapter()

    data class Explanation(
        val title: String
    ): NotificationSettingsAdapter()

    /**
     * Equality in this data class includes the callback, so rows rebuilt with new lambdas compare
     * unequal.
     */
    data class Switch(
        val title: String,
        val switchChecked: Boolean,
        val onSwitchChanged: (isChecked: Boolean) -> Unit
    ): NotificationSettingsAdapter()

    data class Radio(
        val title: String,
        val radioEnabled: Boolean,
        val radioChecked: Boolean,
        val onRadioChanged: (isChecked: Boolean) -> Unit
    ): NotificationSettingsAdapter()
}
