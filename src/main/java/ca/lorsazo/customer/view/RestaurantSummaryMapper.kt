/*
 * Normalises any restaurant into a RestaurantSummary stream for use in flatMap.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Restaurant
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.model.bridge.toRestaurantSummary
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object RestaurantSummaryMapper : Function<Restaurant, Observable<RestaurantSummary>> {
    override fun apply(restaurant: Restaurant): Observable<RestaurantSummary> {
        // A summary passes through as is, and a restaurant with menu is converted. Any other
        // subtype gives an empty stream, so flatMap drops it without emitting.
        return when (restaurant) {
            is RestaurantSummary -> Observable.just(restaurant)
            is RestaurantWithMenu -> Observable.just(
                restaurant.toRestaurantSummary()
            )
            else -> Observable.empty()
        }

    }
}
