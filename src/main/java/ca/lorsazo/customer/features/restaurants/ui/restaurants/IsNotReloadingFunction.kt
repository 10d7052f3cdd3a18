/*
 * Lets a refresh event through only when its paired flag is false; a true flag drops the event.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import io.reactivex.Observable
import io.reactivex.ObservableSource

/** Rx Bindings **/
private object IsNotReloadingFunction : (Pair<RestaurantsRefreshEvent, Boolean>) -> ObservableSource<RestaurantsRefreshEvent> {
 override fun invoke(pair: Pair<RestaurantsRefreshEvent, Boolean>): ObservableSource<RestaurantsRefreshEvent> =
  when (pair.second) {
   // An empty source completes without emitting anything, so nothing reaches downstream.
   true -> Observable.empty<RestaurantsRefreshEvent>()
   false -> Observable.just(pair.first)
  }
}
