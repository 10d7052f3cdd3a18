package ca.lorsazo.customer.analytics.garsatia

import arrow.core.Option
import io.reactivex.Observable

/**
 * Log-in and logout are cold in GarsatiaImpl: nothing reaches the SDK until the returned Observable
 * is subscribed.
 */
interface Garsatia {
    /**
     * The device ID of the Garsatia SDK instance, or None when there is no instance
     */
    val deviceId: Option<String>

    /**
     * Sends the device fingerprint to Garsatia, with the stored customer ID if there is one
     */
    fun trackFingerprint()

    /**
     * Tracks a log-in of the given customer with Garsatia
     */
    fun trackLogIn(customerId: String): Observable<Unit>

    /**
     * Tracks a logout with Garsatia
     */
    fun trackLogout(): Observable<Unit>
}
