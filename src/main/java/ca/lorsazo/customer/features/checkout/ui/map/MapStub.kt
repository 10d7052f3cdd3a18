/*
 * Bundles restaurant and customer coordinates, the restaurant direction and the padding, so that
 * each mapStub emission carries one complete map setup.
 */
package ca.lorsazo.customer.features.checkout.ui.map

import ca.lorsazo.customer.location.Coordinates

data class MapStub(
	val restaurant: Coordinates,
	val customer: Coordinates,
	val restaurantDirection: CheckoutMapViewModelImpl.Directions,
	val padding: MapPadding
)
