package ca.lorsazo.customer.services.network

import io.reactivex.Observable

/**
 * Delegates changes of the [NetworkState].
 */
interface NetworkStateService {

    /**
     * Expresses changes to the device network state.
     */
    fun getNetworkState(): Observable<NetworkState>
}
