/*
 * Derives the device's online or offline state from NetworkManager and reports changes as
 * transitions. A relay is seeded from the current network info, then fed by a subscription that
 * maps each NetworkChange to an optional state. Changes that map to None are dropped by flatten.
 * The subscription is added to appDisposable, so it stays active until that container is disposed.
 * getNetworkState pairs each relay state with its previous one to mark reconnects and disconnects.
 */
package ca.lorsazo.customer.services.network

import android.net.NetworkInfo
import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.zipWithPrevious
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * Default [NetworkStateService] implementation.
 */
class NetworkStateServiceImpl(
    appDisposable: CompositeDisposable,
    scheduler: Scheduler,
    networkManager: NetworkManager
) : NetworkStateService {

    /**
     * The [BehaviorRelay] instance that is used by the service.
     */
    private val networkStateRelay: BehaviorRelay<NetworkState> = BehaviorRelay.createDefault(
        getStateFromInfo(networkManager.getCurrentInfo())
    )

    init {
        // Lost re-reads the active network, because another network may still be connected; Losing
        // yields None and is skipped, so the state only changes once a loss actually happens.
        appDisposable += networkManager
            .networkChanges()
            .map { change ->
                when (change) {
                    is NetworkChange.Lost -> getStateFromInfo(networkManager.getCurrentInfo()).toOption()
                    NetworkChange.Unavailable -> NetworkState.Offline.toOption()
                    is NetworkChange.Losing -> None
                    is NetworkChange.Available -> NetworkState.Online.toOption()
                }
            }
            .flatten()
            .subscribeOn(scheduler)
            .subscribe(networkStateRelay)
    }

    /**
     * A null info or a disconnected info both mean Offline; only an existing, connected info gives
     * Online.
     */
    private fun getStateFromInfo(info: NetworkInfo?) = when (info.toOption()) {
        is None -> NetworkState.Offline
        is Some -> if (info!!.isConnected) {
            NetworkState.Online
        } else {
            NetworkState.Offline
        }
    }

    override fun getNetworkState(): Observable<NetworkState> {
        // Each subscriber gets its own pairing chain. When there is no previous state, the current
        // one is passed through unchanged. Example: relay values Offline, Online, Online come out
        // as Offline, Reconnected, Online. distinctUntilChanged then removes only consecutive
        // repeats.
        return networkStateRelay
            .zipWithPrevious()
            .map { (previous, current) ->
                previous.fold({ current }, mapping@{ prevState ->
                    if ((prevState is NetworkState.Offline ||
                                prevState is NetworkState.Disconnected) &&
                        current is NetworkState.Online
                    ) {
                        return@mapping NetworkState.Reconnected
                    } else if ((prevState is NetworkState.Online ||
                                prevState is NetworkState.Reconnected) &&
                        current is NetworkState.Offline
                    ) {
                        return@mapping NetworkState.Disconnected
                    }

                    // Any other pair, such as Online after Online, reports the plain current
                    // state.
                    return@mapping current
                })
            }
            .distinctUntilChanged()
    }
}
