/*
 * Gives analytics the optional user ID directly and an observable stream of optional customer IDs.
 */
package ca.lorsazo.customer.analytics.bridge

import arrow.core.Option

import io.reactivex.Observable

interface IAnalyticsPreferencesProvider {

    fun unsafeGetUserId(): Option<String>

    val customerIdLive: Observable<Option<String>>
}
