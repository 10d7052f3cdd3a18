/*
 * Contract for a map component: selections come out as Rx streams of single restaurants or whole
 * groups, and map expansion and padding changes go in through consumers.
 */
package ca.lorsazo.customer.features.pickup.ui

import android.graphics.Rect
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface MapFragmentComponent {
    val restaurantSelected: Observable<RestaurantSummary>
    val restaurantClusterSelected: Observable<List<RestaurantSummary>>
    val mapExpanded: Consumer<Boolean>
    val mapPaddingUpdated: Consumer<Rect>
}
