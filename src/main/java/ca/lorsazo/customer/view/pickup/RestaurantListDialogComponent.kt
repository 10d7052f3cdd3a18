/*
 * Contract for a restaurant list dialog: a consumer receives the available restaurants, and an
 * observable emits selected ones.
 */
package ca.lorsazo.customer.view.pickup

import ca.lorsazo.customer.model.RestaurantSummary

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface RestaurantListDialogComponent {
    val restaurantSelected: Observable<RestaurantSummary>
    val restaurantsAvailable: Consumer<List<RestaurantSummary>>
}
