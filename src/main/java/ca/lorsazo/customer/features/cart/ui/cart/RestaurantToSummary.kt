/*
 * Turns a restaurant into a stream that holds at most one summary. A summary passes through
 * unchanged, and a restaurant with a menu is converted. Any other kind gives an empty stream, so a
 * flatMap using this drops it instead of failing.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.model.bridge.toRestaurantSummary
import ca.lorsazo.customer.shim.restaurant.Restaurant
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object  RestaurantToSummary : (Restaurant) -> ObservableSource<RestaurantSummary> {
    override fun invoke(restaurant: Restaurant): ObservableSource<RestaurantSummary> = when (restaurant) {
        is RestaurantSummary -> Observable.just(restaurant)
        is RestaurantWithMenu -> Observable.just(restaurant.toRestaurantSummary())
        else -> Observable.empty()
    }
}
