/*
 * Groups restaurant and customer coordinates with a Directions value and a MapPadding into one
 * immutable value.
 */
package ca.lorsazo.customer.fragments.checkout

import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.view.checkout.CheckoutMapViewModelImpl

data class MapStub(val restaurant: Coordinates, val customer: Coordinates, val restaurantDirection: CheckoutMapViewModelImpl.Directions, val padding: MapPadding)
