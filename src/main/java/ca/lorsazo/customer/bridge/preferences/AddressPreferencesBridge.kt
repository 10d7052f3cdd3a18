/*
 * Exposes address preferences through the bridge interface by passing each read straight to the
 * wrapped preferences object.
 */
package ca.lorsazo.customer.bridge.preferences

import arrow.core.Option

import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AddressPreferencesBridge(val preferences: IAddressPreferences) : IAddressPreferencesBridge {
    /**
     * Each read calls getCurrentAddress anew; the explicit map type only widens the items to
     * Option<*>.
     */
    override val currentAddress: Observable<Option<*>> get() = preferences.getCurrentAddress().map<Option<*>> { it }
    override val currentAddressSubject: PublishSubject<*> get() = preferences.currentAddressSubject
}
