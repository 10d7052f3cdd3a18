/*
 * Implements Braze by delegating each call to a BrazeManager. Methods that return a stream wrap
 * the manager call in fromCallable, so nothing reaches the manager until the caller subscribes.
 * The marketing tile methods and the city tracking started at construction instead add their
 * subscriptions to the shared appDisposable.
 */
package ca.lorsazo.customer.services.analytics

import android.content.Context
import ca.lorsazo.customer.core_rx.flatten
import ca.lorsazo.customer.core_rx.orFalse
import ca.lorsazo.customer.core_rx.zipWithPrevious
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.address.provider.IAddressPreferencesProvider
import com.lorretor.lorsazo_android.managers.BrazeManager
import com.lorretor.lorsazo_android.managers.BrazeManagerImpl
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * Subscriptions added to appDisposable live until its owner clears or disposes it, which also
 * stops city tracking.
 */
class BrazeImpl(val preferences: IAddressPreferencesProvider, val appboy: BrazeManager, val appDisposable: CompositeDisposable) :
    Braze {

    init {
        // Tracks the current city, resetting the tracked value when the city differs from the previous address
        appDisposable += preferences.getCurrentAddress()
            .flatten()
            .zipWithPrevious()
            .subscribe { (previousAddress, currentAddress) ->
                val cityHasChanged = previousAddress.map { it.city != currentAddress.city }.orFalse()
                appboy.trackCity(currentAddress.city, cityHasChanged)
            }
    }

    override fun logAppboyEvent(key: BrazeManagerImpl.AppboyCustomEvents): Observable<Unit> {
        return Observable.fromCallable {
            appboy.logEvent(key)
        }
    }

    override fun incrementAttribute(key: BrazeManagerImpl.AppboyCustomAttributes, byValue: Int): Observable<Unit> {
        return Observable.fromCallable {
           appboy.incrementAttribute(key, byValue)
        }
    }

    override fun trackCustomerCreation(): Observable<Unit> {
        return Observable.fromCallable {
            // Both calls run in order within one subscription; if logEvent throws, the date
            // attribute is not set and the Observable errors.
            appboy.logEvent(BrazeManagerImpl.AppboyCustomEvents.AccountCreation)
            appboy.setCustomUserAttributeToNow(BrazeManagerImpl.AppboyCustomAttributes.AccountCreatingDate)
        }
    }

    override fun trackAppboyCustomer(customer: Customer, context: Context): Observable<Unit> {
        return Observable.fromCallable {
            appboy.trackCustomer(customer)
        }.switchMap {
            appboy.setAdvertisingId(context)
        }
    }

    override fun trackMarketingTileClicked(id: String) {
        // Fire-and-forget: callers get no result, and the work is tied to appDisposable.
        appDisposable += appboy.trackMarketingTileClicked(id)
    }

    override fun trackMarketingTileImpression(id: String) {
        appDisposable += appboy.trackMarketingTileImpression(id)
    }

    override fun updateAppboyLanguage(language: String): Single<Unit> {
        return Single.fromCallable {
            appboy.updateLanguage(language)
        }
    }

    override fun updatePushPreferences(notificationPreferences: NotificationPreferences): Observable<Unit> {
        return Observable.fromCallable {
            appboy.setNotificationPreferences(notificationPreferences)
        }.onErrorReturn {
            // Ignoring error from Braze
        }
    }
}
