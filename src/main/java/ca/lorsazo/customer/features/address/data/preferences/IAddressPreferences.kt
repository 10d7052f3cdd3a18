/*
 * Declares the address-preference contract: a shared subject carrying address changes, reactive
 * read, set and restore operations, and one synchronous read that returns an Option.
 */
package ca.lorsazo.customer.features.address.data.preferences

import arrow.core.Option

import ca.lorsazo.customer.address.api.model.Address

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface IAddressPreferences {

    val currentAddressSubject: PublishSubject<Option<Address>>

    fun getCurrentAddress(): Observable<Option<Address>>

    fun restorePreviousAddress(): Single<Unit>

    fun setCurrentAddress(address: Address): Observable<Unit>

    fun unsafeGetCurrentAddress(): Option<Address>

}
