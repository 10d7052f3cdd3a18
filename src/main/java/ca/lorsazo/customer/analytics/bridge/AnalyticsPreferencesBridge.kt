/*
 * Exposes the user ID once and the customer ID as a live stream.
 */
package ca.lorsazo.customer.analytics.bridge

import arrow.core.Option
import io.reactivex.Observable

interface AnalyticsPreferencesBridge {

    fun unsafeGetUserId(): Option<String?>

    fun getCustomerIdLive(): Observable<Option<String?>>
}
