/*
 * Implements the order-parameters view model with RxJava relays: each consumer is a private
 * publish relay, and init wires those relays into two subscriptions kept in disposables. A
 * location click checks the location permission, requesting it when missing, then emits either a
 * fetch-location or an error signal, both delivered on the injected scheduler. An address change
 * is first saved to preferences, then paired with the current customer before it may be sent over
 * the network.
 */
package ca.lorsazo.customer.features.order.ui.param

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.permissions.notifications.data.Permission
import ca.lorsazo.customer.features.permissions.notifications.data.Permissions
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.services.network.LegacyNetwork
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class OrderParamsViewModelImpl(
  val permissions: Permissions,
  val preferences: IAddressPreferences,
  val authentication: Authentication,
  val network: LegacyNetwork,
  val scheduler: Scheduler
  ) : OrderParamsViewModel() {

  /**
   * Exposed only as a Consumer, so callers can push clicks but cannot subscribe to this relay.
   */
  private val currentLocationClickedRelay = PublishRelay.create<Unit>()
  override val currentLocationClicked: Consumer<Unit>
    get() = currentLocationClickedRelay

  private val addressChangedRelay = PublishRelay.create<Address>()
  override val addressChanged: Consumer<Address>
    get() = addressChangedRelay

  private val getCurrentLocationRelay = PublishRelay.create<Unit>()
  /**
   * Created once at construction; a PublishRelay replays nothing, so only emissions after a
   * subscriber attaches reach it, on scheduler.
   */
  override val getCurrentLocation: Observable<Unit> =
    getCurrentLocationRelay.observeOn(scheduler)

  private val showLocationErrorRelay = PublishRelay.create<Unit>()
  override val showLocationError: Observable<Unit> =
    showLocationErrorRelay.observeOn(scheduler)

  init {
    disposables += (currentLocationClickedRelay
      .switchMap {
        // Because of switchMap, a new click discards the result of any permission request still
        // pending, so only the latest click decides which signal fires.
        if (!permissions.isAllowed(Permission.AccessLocation))
          permissions.request(Permission.AccessLocation)
        else
          Observable.just(true)
      }
      .subscribe { granted ->
        if (granted)
          getCurrentLocationRelay.accept(Unit)
        else
          showLocationErrorRelay.accept(Unit)
      })

    // Store the address locally, then sync it to the customer's account
    // unless it is temporary or already one of the customer's addresses.
    disposables += (addressChangedRelay
      .switchMap { address -> preferences
          .setCurrentAddress(address.copy()).map { address } }
      .withLatestFrom(authentication.customer.flatten())
      .filter { (address, _) -> address.isTemporaryAddress.not() }
      .switchMap { (address, customer) ->
        if (customer.addresses.contains(address)) {
          // Completing empty skips the network call when the customer already has this address.
          Observable.empty()
        }
        else {
          // withLatestFrom above drops address changes that arrive before the customer stream
          // first emits, and a newer address cancels this in-flight call through switchMap.
          network.setCurrentAddress(customer.id, address)
        }
      }
      .subscribe())
  }
}
