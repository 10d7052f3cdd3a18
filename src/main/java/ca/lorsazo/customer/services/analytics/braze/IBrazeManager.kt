/*
 * Declares the Braze-facing operations the app calls: user profile attributes, counters and
 * timestamps, events, notification preferences and purchases. Keys are typed as
 * BrazeManager.BrazeCustomAttributes and BrazeCustomEvents rather than raw strings.
 */
package ca.lorsazo.customer.services.analytics.braze

import android.content.Context

import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.services.analytics.ConversionTracking
import ca.lorsazo.customer.services.analytics.braze.BrazeManager.BrazeCustomAttributes
import ca.lorsazo.customer.services.analytics.braze.BrazeManager.BrazeCustomEvents

import io.reactivex.Observable

import kotlin.Unit

interface IBrazeManager {
   fun trackCity(city: String, reset: Boolean)
   fun trackCustomer(customer: Customer)
   fun disableMarketingProperties(isAllowlistEnabled: Boolean)
   /**
    * Only member returning a value: an Observable<Unit> the caller must handle.
    */
   fun setAdvertisingId(context: Context): Observable<Unit>
   fun setCustomUserAttributeToNow(key: BrazeCustomAttributes)
   fun updateLanguage(language: String)
   fun logEvent(key: BrazeCustomEvents)
   fun setNotificationPreferences(notificationPreferences: NotificationPreferences)
   fun incrementAttribute(key: BrazeCustomAttributes, byValue: Int)
   /**
    * Takes a TrackingData record, such as one returned by ConversionTracking.consumeTrackingData
    * for the same order.
    */
   fun trackPurchase(order: OrderDetailed, trackingData: ConversionTracking.TrackingData)
}
