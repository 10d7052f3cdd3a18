/*
 * Forwards each notification settings UI change to the shared Analytics: viewing the screen sets
 * the current screen, and each toggle becomes a tracked tag-manager event.
 */
package ca.lorsazo.customer.features.notificationsettings.analytics

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.events.Screen

internal class NotificationSettingsAnalytics(private val analytics: Analytics) : INotificationSettingsAnalytics {

    override fun onNotificationSettingsScreenViewed() {
        analytics.setScreen(Screen.EDIT_NOTIFICATION_PREFERENCES)
    }

    override fun onCourierUpdatesSwitchChanged(isChecked: Boolean) {
        // The checked state goes out as the text "true" or "false", unlike the live-updates event
        // below, which takes the Boolean itself.
        analytics.trackEvent(GoogleTagManager.NotificationToggle.ReceiveOrderUpdates(isChecked.toString()))
    }

    override fun onStepByStepUpdatesSwitchChanged(isChecked: Boolean) {
        analytics.trackEvent(GoogleTagManager.Capture.ToggleLiveOrderUpdates(isChecked))
    }

    override fun onPromoSwitchChanged(isChecked: Boolean) {
        analytics.trackEvent(GoogleTagManager.NotificationToggle.ReceivePushMarketing(isChecked.toString()))
    }

    override fun onTextMessagesRadioButtonChanged(isChecked: Boolean) {
        // Sends the fixed method label for the chosen delivery option.
        analytics.trackEvent(GoogleTagManager.NotificationToggle.OrderUpdatesMethod("SMS"))
    }

    override fun onPushNotificationsRadioButtonChanged(isChecked: Boolean) {
        analytics.trackEvent(GoogleTagManager.NotificationToggle.OrderUpdatesMethod("Mobile Push"))
    }
}
