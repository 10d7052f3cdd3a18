/*
 * Two-way map fragment contract: padding and expanded state come in through consumers, while
 * single and clustered restaurant selections go out as observables.
 */
package ca.lorsazo.customer.view.pickup

import android.graphics.Rect

import ca.lorsazo.customer.model.RestaurantSummary

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface MapFragmentComponent {
    val mapPaddingUpdated: Consumer<Rect>
    val mapExpanded: Consumer<Boolean>
    val restaurantSelected: Observable<RestaurantSummary>
    val restaurantClusterSelected: Observable<List<RestaurantSummary>>
}
