/*
 * Turns a restaurant into a stream of at most one summary. A RestaurantSummary is emitted as it
 * is, and a RestaurantWithMenu is converted through toRestaurantSummary. Any other Restaurant type
 * gives an empty stream, so nothing reaches downstream for it.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.model.bridge.toRestaurantSummary
import ca.lorsazo.customer.shim.restaurant.Restaurant
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object RestaurantSummarySource : Function1<Restaurant, ObservableSource<*>> {
    override fun invoke(restaurant: Restaurant): ObservableSource<*> = when (restaurant) {
        is RestaurantSummary -> Observable.just(restaurant)
        is RestaurantWithMenu -> Observable.just(restaurant.toRestaurantSummary())
        else -> Observable.empty<Nothing>()
    }
}
