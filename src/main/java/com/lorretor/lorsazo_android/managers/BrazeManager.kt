/*
 * Declares the operations the app uses to send events, user attributes, preferences, purchases and
 * marketing tile activity, and to read address, referral and voucher details from profiles and
 * orders. Event and attribute keys are types nested in BrazeManagerImpl, so callers of this
 * interface depend on that class too.
 */
package com.lorretor.lorsazo_android.managers

import android.content.Context

import arrow.core.Option

import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.services.analytics.ConversionTracking

import com.lorretor.lorsazo_android.api.response.OrderDetailed
import ca.lorsazo.customer.address.api.model.UserAddress
import ca.lorsazo.customer.features.profile.model.UserProfile

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlin.Unit

interface BrazeManager {

    fun logEvent(key: BrazeManagerImpl.AppboyCustomEvents)

    fun setNotificationPreferences(notificationPreferences: NotificationPreferences)

    fun refreshRetentionTiles()

    fun setCustomUserAttributeToNow(key: BrazeManagerImpl.AppboyCustomAttributes)

    fun incrementAttribute(key: BrazeManagerImpl.AppboyCustomAttributes, byValue: Int)

    fun updateLanguage(language: String)

    fun trackCustomer(customer: Customer)

    /**
     * Two trackPurchase overloads accept OrderDetailed from two different packages, and the
     * caller's order type picks the one that runs.
     */
    fun trackPurchase(
        order: ca.lorsazo.customer.features.order.model.OrderDetailed,
        trackingData: ConversionTracking.TrackingData
    )

    fun trackPurchase(order: OrderDetailed, trackingData: ConversionTracking.TrackingData)

    /**
     * The caller owns the returned Disposable and can dispose it to cancel the tracking work.
     */
    fun trackMarketingTileImpression(id: String): Disposable

    fun trackMarketingTileClicked(id: String): Disposable

    /**
     * The Observable emits Unit, so subscribers learn only that the call finished or failed, not a
     * value.
     */
    fun setAdvertisingId(context: Context): Observable<Unit>

    fun trackCity(city: String, reset: Boolean)

    /**
     * A missing address comes back as an empty Option instead of null.
     */
    fun getAddress(customer: UserProfile): Option<UserAddress>

    fun getHasReferralCode(order: OrderDetailed): Boolean

    fun getVouchers(order: OrderDetailed): Option<String>
}
