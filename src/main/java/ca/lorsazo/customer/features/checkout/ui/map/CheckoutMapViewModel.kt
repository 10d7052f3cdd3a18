/*
 * Declares the checkout map contract: the only input is a restaurant pushed into the restaurant
 * consumer, and subclasses answer with streams for map setup, markers, the info window, restaurant
 * coordinates and the my-location flag.
 */
package ca.lorsazo.customer.features.checkout.ui.map

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.features.checkout.ui.stubs.InfoWindowStub
import ca.lorsazo.customer.features.checkout.ui.stubs.MarkerStub
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.location.Coordinates
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CheckoutMapViewModel : DisposableViewModel() {

	// region - Outputs

	abstract val mapStub: Observable<MapStub>

	abstract val markerStubs: Observable<List<MarkerStub>>

	abstract val infoWindowStub: Observable<InfoWindowStub>

	abstract val restaurantLocation: Observable<Coordinates>

	abstract val isMyLocationEnabled: Observable<Boolean>

	// endregion

	// region - Inputs

	abstract val restaurant: Consumer<RestaurantWithMenu>

	// endregion
}
