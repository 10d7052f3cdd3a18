/*
 * Gives the analytics bridge user identity by delegating. The synchronous user ID comes from
 * general preferences. The observable customer ID stream comes from authentication preferences,
 * and it is read through a getter on every access.
 */
package ca.lorsazo.customer.services.analytics.provider

import arrow.core.Option
import ca.lorsazo.customer.analytics.bridge.IAnalyticsPreferencesProvider
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.preferences.Preferences
import io.reactivex.Observable

class AnalyticsPreferencesProvider(
  private val authPreferences: IAuthenticationPreferences,
  private val preferences: Preferences
) : IAnalyticsPreferencesProvider {

  override fun unsafeGetUserId(): Option<String> =
    preferences.unsafeGetUserId()

  override val customerIdLive: Observable<Option<String>>
    get() = authPreferences.customerIdLive
}
