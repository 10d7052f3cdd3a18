/*
 * Read-side contract: the current-address stream and the shared change subject, with no set or
 * restore.
 */
package ca.lorsazo.customer.features.address.provider

import arrow.core.Option

import ca.lorsazo.customer.address.api.model.Address

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

interface IAddressPreferencesProvider {

    val currentAddressSubject: PublishSubject<Option<Address>>

    fun getCurrentAddress(): Observable<Option<Address>>

}
