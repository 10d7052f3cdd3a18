/*
 * Exposes a display-mode stream and a stream telling whether a cart is displayed.
 */
package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.shim.restaurant.DisplayMode

import io.reactivex.Observable

interface RestaurantListService {

    fun displayMode(): Observable<DisplayMode>

    val isCartDisplayed: Observable<Boolean>
}
