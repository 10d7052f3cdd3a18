/*
 * Backs a notification settings screen by exposing one StateFlow of switch and radio-button
 * states. At construction it takes the current user profile once, logs a screen view and builds
 * the first state from the profile's notification preferences and the stored live-order opt-in.
 * Each user action runs in viewModelScope and follows the same order: log analytics, change the
 * shared profile preferences in place, send them to the repository, then copy the new values into
 * the state. The step-by-step switch is the exception: it writes to the order preferences, not to
 * the profile.
 */
package ca.lorsazo.customer.features.notificationsettings.ui

import androidx.lifecycle.viewModelScope
import ca.lorsazo.customer.api.SkipApi
import ca.lorsazo.customer.features.notificationsettings.analytics.INotificationSettingsAnalytics
import ca.lorsazo.customer.features.notificationsettings.repository.INotificationSettingsRepository
import ca.lorsazo.customer.features.notificationsettings.ui.model.NotificationsSettingsState
import ca.lorsazo.customer.features.notificationsettings.ui.model.RadioButtonState
import ca.lorsazo.customer.features.order.data.preferences.IOrderPreferences
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationType
import ca.lorsazo.customer.features.profile.model.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NotificationSettingsViewModel(
    private val notificationSettingsRepository: INotificationSettingsRepository,
    private val analytics: INotificationSettingsAnalytics,
    private val preferences: IOrderPreferences,
    private val skipApi: SkipApi,
) : INotificationSettingsViewModel() {

    /**
     * Holds the default NotificationsSettingsState until loadInitialState emits the values built
     * from the profile.
     */
    private val _notificationSettingsState = MutableStateFlow(NotificationsSettingsState())
    /**
     * When this is null, every ?. write below does nothing, the repository receives null,
     * areOrderUpdatesOn returns true and isNotificationTypeSelected returns false.
     */
    private var userProfile: UserProfile? = null

    init {
        // Reads the subject's current value once, with no subscription. It must come before
        // loadInitialState because the state helpers read this field.
        userProfile = skipApi.getUserProfileBehaviorSubject().value.orElse(null)
        trackScreenViewed()
        loadInitialState()
    }

    /**
     * True for any type other than NONE, such as SMS or MOBILE_PUSH, and also when the profile or
     * its preferences are null, because null != NONE.
     */
    private fun areOrderUpdatesOn(): Boolean =
        userProfile?.notificationPreferences?.receiveOrderUpdates != NotificationType.NONE

    private fun isNotificationTypeSelected(notificationType: NotificationType): Boolean =
        userProfile?.notificationPreferences?.receiveOrderUpdates == notificationType

    /**
     * blockingGet waits for the stored opt-in on the coroutine's thread before emitting. Both
     * radio buttons are enabled only while order updates are on, and the promo switch falls back
     * to false when the profile has no preferences.
     */
    private fun loadInitialState() {
        viewModelScope.launch {
            _notificationSettingsState.emit(
                NotificationsSettingsState(
                    courierUpdatesSwitchState = areOrderUpdatesOn(),
                    stepByStepUpdatesSwitchState = preferences.isLiveOrderUpdatesOptIn().blockingGet(),
                    textMessagesRadioButtonState = RadioButtonState(
                        enabled = areOrderUpdatesOn(),
                        checked = isNotificationTypeSelected(NotificationType.SMS)
                    ),
                    pushNotificationsRadioButtonState = RadioButtonState(
                        enabled = areOrderUpdatesOn(),
                        checked = isNotificationTypeSelected(NotificationType.MOBILE_PUSH)
                    ),
                    promoSwitchState = userProfile?.notificationPreferences?.receivePushMarketing ?: false
                )
            )
        }
    }

    private fun trackScreenViewed() {
        analytics.onNotificationSettingsScreenViewed()
    }

    override val notificationSettingsState: StateFlow<NotificationsSettingsState>
        get() = _notificationSettingsState.asStateFlow()

    /**
     * A switch on maps to MOBILE_PUSH and off maps to NONE. For example, with SMS selected,
     * turning the switch off and then on leaves push checked and SMS unchecked. Both radio states
     * are rebuilt from the changed profile.
     */
    override fun updateCourierUpdatesSwitchState(isOn: Boolean) {
        viewModelScope.launch {
            analytics.onCourierUpdatesSwitchChanged(isOn)
            // Changes the profile object in place, so the helpers called below already see the new
            // type.
            userProfile?.notificationPreferences?.receiveOrderUpdates =
                if (isOn) NotificationType.MOBILE_PUSH
                else NotificationType.NONE
            notificationSettingsRepository.updateNotificationPreferences(userProfile?.notificationPreferences)
            _notificationSettingsState.update {
                it.copy(
                    courierUpdatesSwitchState = isOn,
                    textMessagesRadioButtonState = RadioButtonState(
                        enabled = areOrderUpdatesOn(),
                        checked = isNotificationTypeSelected(NotificationType.SMS)
                    ),
                    pushNotificationsRadioButtonState = RadioButtonState(
                        enabled = areOrderUpdatesOn(),
                        checked = isNotificationTypeSelected(NotificationType.MOBILE_PUSH)
                    )
                )
            }
        }
    }

    /**
     * Only the marketing flag on the shared preferences changes; the other state fields are kept
     * by copy.
     */
    override fun updatePromoSwitchState(isOn: Boolean) {
        viewModelScope.launch {
            analytics.onPromoSwitchChanged(isOn)
            userProfile?.notificationPreferences?.receivePushMarketing = isOn
            notificationSettingsRepository.updateNotificationPreferences(userProfile?.notificationPreferences)
            _notificationSettingsState.update {
                it.copy(
                    promoSwitchState = isOn
                )
            }
        }
    }

    /**
     * The type changes only when isOn is true. The checked flags come from isOn itself, so text
     * messages always get the opposite value. Enabled is still read from the profile.
     */
    override fun updatePushNotificationsRadioButtonSelection(isOn: Boolean) {
        viewModelScope.launch {
            analytics.onPushNotificationsRadioButtonChanged(isOn)
            if (isOn) userProfile?.notificationPreferences?.receiveOrderUpdates = NotificationType.MOBILE_PUSH
            notificationSettingsRepository.updateNotificationPreferences(userProfile?.notificationPreferences)
            _notificationSettingsState.update {
                it.copy(
                    textMessagesRadioButtonState = RadioButtonState(
                        enabled = areOrderUpdatesOn(),
                        checked = !isOn
                    ),
                    pushNotificationsRadioButtonState = RadioButtonState(
                        enabled = areOrderUpdatesOn(),
                        checked = isOn
                    )
                )
            }
        }
    }

    /**
     * Saves to the order preferences rather than the repository, and this is the same value
     * loadInitialState reads back.
     */
    override fun updateStepByStepUpdatesSwitchState(isOn: Boolean) {
        viewModelScope.launch {
            analytics.onStepByStepUpdatesSwitchChanged(isOn)
            // subscribe starts the write and returns at once, so the state below updates without
            // waiting for the write to finish.
            preferences.setLiveOrderUpdatesOptIn(isOn).subscribe { }
            _notificationSettingsState.update {
                it.copy(
                    stepByStepUpdatesSwitchState = isOn
                )
            }
        }
    }

    /**
     * Mirrors the push-notification handler with SMS as the type, so checking this button unchecks
     * push in the state.
     */
    override fun updateTextMessageRadioButtonSelection(isOn: Boolean) {
        viewModelScope.launch {
            analytics.onTextMessagesRadioButtonChanged(isOn)
            if (isOn) userProfile?.notificationPreferences?.receiveOrderUpdates = NotificationType.SMS
            notificationSettingsRepository.updateNotificationPreferences(userProfile?.notificationPreferences)
            _notificationSettingsState.update {
                it.copy(
                    textMessagesRadioButtonState = RadioButtonState(
                        enabled = areOrderUpdatesOn(),
                        checked = isOn
                    ),
                    pushNotificationsRadioButtonState = RadioButtonState(
                        enabled = areOrderUpdatesOn(),
                        checked = !isOn
                    )
                )
            }
        }
    }

}
