/*
 * Contract for device fingerprinting, login and logout tracking, and reading the device id.
 */
package ca.lorsazo.customer.services

import arrow.core.Option
import io.reactivex.Observable

interface Garsatia {
    fun trackLogIn(customerId: String): Observable<Unit>

    fun trackLogout(): Observable<Unit>

    fun getDeviceId(): Option<String>

    fun trackFingerprint()
}
