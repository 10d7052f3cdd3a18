/*
 * Defines what the notification settings screen relies on: a StateFlow holding the current
 * settings, plus one update method per radio button or switch, each taking the new on/off value.
 */
package ca.lorsazo.customer.features.notificationsettings.ui

import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.features.notificationsettings.ui.model.NotificationsSettingsState
import kotlinx.coroutines.flow.StateFlow

abstract class INotificationSettingsViewModel : ViewModel() {
    abstract val notificationSettingsState : StateFlow<NotificationsSettingsState>

    abstract fun updatePushNotificationsRadioButtonSelection(isOn: Boolean)
    abstract fun updateTextMessageRadioButtonSelection(isOn: Boolean)
    abstract fun updateStepByStepUpdatesSwitchState(isOn: Boolean)
    abstract fun updateCourierUpdatesSwitchState(isOn: Boolean)
    abstract fun updatePromoSwitchState(isOn: Boolean)
}
