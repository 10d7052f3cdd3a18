/*
 * Passes the current-address stream and the shared change subject straight through to the wrapped
 * preferences. It holds no state of its own, and set and restore stay on the preferences.
 */
package ca.lorsazo.customer.features.address.provider

import arrow.core.Option

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AddressPreferencesProvider(val preferences: IAddressPreferences) : IAddressPreferencesProvider {

    override val currentAddressSubject: PublishSubject<Option<Address>>
        get() = preferences.currentAddressSubject

    override fun getCurrentAddress(): Observable<Option<Address>> {
        return preferences.getCurrentAddress()
    }
}
