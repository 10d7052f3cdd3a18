/*
 * Builds a PreferencesProperty, passing the key, default value and background flag through
 * unchanged.
 */
package ca.lorsazo.customer.user_preferences

import ca.lorsazo.customer.preferences.PreferencesProperty

fun <T : Any> preference(
    key: String = "",
    defaultValue: T,
    background: Boolean = false
): PreferencesProperty<T> {
    return PreferencesProperty(key, defaultValue, background)
}
