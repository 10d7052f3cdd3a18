/*
 * Declares the analytics operations the app sends through Braze: custom events, attribute
 * increments, customer and account-creation tracking, language, push preferences and marketing
 * tile tracking. Most calls return an Observable or Single for the caller to subscribe to, while
 * the two marketing tile methods return nothing.
 */
package ca.lorsazo.customer.services.analytics

import android.content.Context
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences
import ca.lorsazo.customer.features.profile.model.Customer
import com.lorretor.lorsazo_android.managers.BrazeManagerImpl
import io.reactivex.Observable
import io.reactivex.Single

interface Braze {
    fun logAppboyEvent(key: BrazeManagerImpl.AppboyCustomEvents): Observable<Unit>
    fun trackMarketingTileImpression(id: String)
    fun trackMarketingTileClicked(id: String)
    fun updateAppboyLanguage(language: String): Single<Unit>
    fun incrementAttribute(key: BrazeManagerImpl.AppboyCustomAttributes, byValue: Int): Observable<Unit>
    fun trackCustomerCreation(): Observable<Unit>
    fun trackAppboyCustomer(customer: Customer, context: Context): Observable<Unit>
    fun updatePushPreferences(notificationPreferences: NotificationPreferences): Observable<Unit>
}
