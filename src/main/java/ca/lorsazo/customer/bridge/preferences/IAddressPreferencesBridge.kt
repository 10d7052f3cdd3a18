/*
 * Declares an address stream and a subject using only Option and RxJava types, so no address
 * preferences type appears.
 */
package ca.lorsazo.customer.bridge.preferences

import arrow.core.Option

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

interface IAddressPreferencesBridge {
    val currentAddress: Observable<Option<*>>
    val currentAddressSubject: PublishSubject<*>
}
