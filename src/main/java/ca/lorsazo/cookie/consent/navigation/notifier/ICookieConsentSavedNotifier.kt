package ca.lorsazo.cookie.consent.navigation.notifier

import kotlinx.coroutines.flow.StateFlow

/**
 * True once the preferences opened from your account were saved.
 */
interface ICookieConsentSavedNotifier {
    val isCookieConsentSaved: StateFlow<Boolean>
}
