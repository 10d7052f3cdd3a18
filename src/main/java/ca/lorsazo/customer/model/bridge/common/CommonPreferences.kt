/*
 * Adapts the app's authentication and user preferences to the shared Preferences interface,
 * reading each value again on every property access.
 */
package ca.lorsazo.customer.model.bridge.common

import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import common.services.Preferences

class CommonPreferences(
    private val authPreferences: IAuthenticationPreferences,
    private val preferences: ca.lorsazo.customer.preferences.Preferences
) : Preferences {
    /**
     * The stored user id is unwrapped with orNull, so shared code receives null when no id is
     * present.
     */
    override val customerId get() = preferences.unsafeGetUserId().orNull()
    override val userToken get() = authPreferences.unsafeGetUserToken()
}
