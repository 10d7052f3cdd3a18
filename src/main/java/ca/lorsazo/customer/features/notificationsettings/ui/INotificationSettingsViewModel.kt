package ca.lorsazo.customer.features.notificationsettings.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

abstract class INotificationSettingsViewModel : ViewModel() {
    /**
     * Typed as StateFlow<*> so each subclass picks its own state type. Readers must cast the
     * value.
     */
    abstract val notificationSettingsState : StateFlow<*>

    abstract fun updatePushNotificationsRadioButtonSelection(isOn: Boolean)
    abstract fun updateTextMessageRadioButtonSelection(isOn: Boolean)
    abstract fun updateStepByStepUpdatesSwitchState(isOn: Boolean)
    abstract fun updateCourierUpdatesSwitchState(isOn: Boolean)
    abstract fun updatePromoSwitchState(isOn: Boolean)
}
