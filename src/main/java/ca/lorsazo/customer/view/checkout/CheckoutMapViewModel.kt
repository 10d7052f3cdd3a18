/*
 * Declares the inputs and outputs a checkout map screen binds to. One consumer takes a
 * RestaurantWithMenu, and observables emit the map, marker, restaurant coordinate, my-location and
 * info-window state. Subclasses supply each stream, and the base is DisposableViewModel.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.fragments.checkout.InfoWindowStub
import ca.lorsazo.customer.fragments.checkout.MapStub
import ca.lorsazo.customer.fragments.checkout.MarkerStub
import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.view.DisposableViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CheckoutMapViewModel : DisposableViewModel() {
    abstract val mapStub: Observable<MapStub>
    abstract val markerStubs: Observable<List<MarkerStub>>
    abstract val restaurant: Consumer<RestaurantWithMenu>
    abstract val restaurantLocation: Observable<Coordinates>
    abstract val isMyLocationEnabled: Observable<Boolean>
    abstract val infoWindowStub: Observable<InfoWindowStub>
}
