/*
 * Declares no members, so implementing it, as CookieConsentSavedNotifier does, adds no
 * obligations.
 */
package ca.lorsazo.cookie.consent.navigation.notifier;

public interface ICookieConsentSavedNotifier {
}
