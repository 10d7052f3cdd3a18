/*
 * Backs the analytics preferences bridge with two stores: the live customer id comes from
 * authentication preferences, and the user id comes from general Preferences.
 */
package ca.lorsazo.customer.bridge.analytics

import arrow.core.Option
import ca.lorsazo.customer.analytics.bridge.AnalyticsPreferencesBridge
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.preferences.Preferences
import io.reactivex.Observable

class AnalyticsPreferencesBridgeImpl(
    private val authPreferences: IAuthenticationPreferences,
    private val preferences: Preferences
) : AnalyticsPreferencesBridge {
    /**
     * The explicit type argument only widens each emitted item to Option<String?>, and every value
     * is passed through as it is.
     */
    override fun getCustomerIdLive(): Observable<Option<String?>> = authPreferences.customerIdLive.map<Option<String?>> { it }
    override fun unsafeGetUserId(): Option<String?> = preferences.unsafeGetUserId()
}
