/*
 * Exposes the current NetworkInfo, which may be null, and a stream of NetworkChange events.
 */
package ca.lorsazo.customer.services.network

import android.net.NetworkInfo

import io.reactivex.Observable

interface NetworkManager {
    fun getCurrentInfo(): NetworkInfo?
    fun networkChanges(): Observable<NetworkChange>
}
