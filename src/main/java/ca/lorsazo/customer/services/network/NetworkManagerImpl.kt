/*
 * Turns the system connectivity service into a stream of NetworkChange events. One callback is
 * registered when the object is built, and it pushes each connectivity event into a BehaviorRelay.
 * networkChanges hands out that relay, so a new subscriber first gets the latest event and then
 * every later one. getCurrentInfo reads the active network snapshot straight from
 * ConnectivityManager.
 */
package ca.lorsazo.customer.services.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.net.NetworkRequest
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * Default [NetworkManager] implementation.
 */
class NetworkManagerImpl(context: Context) : NetworkManager {

    /**
     * The [ConnectivityManager] instance that is used by the network manager.
     */
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Delegate [NetworkChange] events.
     */
    private val networkCallbackRelay: BehaviorRelay<NetworkChange> = BehaviorRelay.create()

    init {
        // The request is built without adding any requirements, so events come in for whichever
        // networks the system matches against the builder's defaults.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    networkCallbackRelay.accept(NetworkChange.Available(network))
                }

                override fun onLosing(network: Network, maxMsToLive: Int) {
                    // maxMsToLive is passed on unchanged; it is how long the system expects the
                    // network to last before it is lost.
                    networkCallbackRelay.accept(NetworkChange.Losing(network, maxMsToLive))
                }

                override fun onLost(network: Network) {
                    networkCallbackRelay.accept(NetworkChange.Lost(network))
                }

                override fun onUnavailable() {
                    networkCallbackRelay.accept(NetworkChange.Unavailable)
                }
            }
        )
    }

    override fun getCurrentInfo(): NetworkInfo? {
        // activeNetworkInfo is null when there is no default network; callers must handle that
        // null.
        @Suppress("DEPRECATION")
        return connectivityManager.activeNetworkInfo
    }

    override fun networkChanges(): Observable<NetworkChange> {
        // The relay is returned as a plain Observable, so callers can subscribe but cannot push
        // events into it.
        return networkCallbackRelay
    }
}
