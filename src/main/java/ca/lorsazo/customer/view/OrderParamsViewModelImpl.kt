/*
 * Implements the order-parameters view model with relays: the view feeds the input relays, and the
 * init block wires two chains from them. A location click checks or requests the location
 * permission, then emits either a fetch-location or a location-error signal on the injected
 * scheduler. An address change is saved to preferences and, if it is not among the customer's
 * addresses, sent to the network.
 */
package ca.lorsazo.customer.view

import arrow.core.Either

import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.features.profile.model.CustomerAndAddress
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.model.bridge.toApiAddress
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.Permission
import ca.lorsazo.customer.services.Permissions
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.network.LegacyNetwork

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class OrderParamsViewModelImpl(
    val permissions: Permissions,
    val preferences: Preferences,
    val authentication: Authentication,
    val network: LegacyNetwork,
    val scheduler: Scheduler
) : OrderParamsViewModel() {
    /**
     * Relays cannot emit error or completion, so the chains wired in init stay subscribed.
     */
    private val currentLocationClickedRelay = PublishRelay.create<Unit>()
    private val addressChangedRelay = PublishRelay.create<Address>()
    private val getCurrentLocationRelay = PublishRelay.create<Unit>()
    private val showLocationErrorRelay = PublishRelay.create<Unit>()

    override val currentLocationClicked = currentLocationClickedRelay as Consumer<Unit>
    override val addressChanged = addressChangedRelay as Consumer<Address>
    /**
     * Outputs are delivered on the injected scheduler, whatever thread the permission result
     * arrives on.
     */
    override val getCurrentLocation = getCurrentLocationRelay.observeOn(scheduler)
    override val showLocationError = showLocationErrorRelay.observeOn(scheduler)

    init {
        disposables += currentLocationClickedRelay
            .switchMap {
                when {
                    permissions.isAllowed(Permission.AccessLocation) -> Observable.just(true)
                    else -> permissions.request(Permission.AccessLocation)
                }
            }
            .subscribe { hasPermission ->
                if (hasPermission) getCurrentLocationRelay.accept(Unit)
                else showLocationErrorRelay.accept(Unit)
            }

        disposables += addressChangedRelay
            .switchMap {
                val address = it
                preferences
                    .setCurrentAddress(address.copy())
                    .map { address }
            }
            .withLatestFrom(authentication.customer.flatten())
            .switchMap {
                val (address, customer) = it
                // Relies on Address equality, so a known address makes no network call.
                if (!customer.addresses.contains(address)) {
                    network.setCurrentAddress(customer.id, address.toApiAddress())
                } else {
                    Observable.empty<Either<NetworkError, CustomerAndAddress>>()
                }
            }
            .subscribe()
    }
}
