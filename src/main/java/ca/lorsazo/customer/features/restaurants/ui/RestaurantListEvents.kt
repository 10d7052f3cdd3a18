/*
 * Exposes scroll state as an RxJava Observable stream that subscribers can observe.
 */
package ca.lorsazo.customer.features.restaurants.ui

import io.reactivex.Observable

interface RestaurantListEvents {
    val scrollState: Observable<ScrollState>
}
