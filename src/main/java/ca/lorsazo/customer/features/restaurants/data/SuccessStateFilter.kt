/*
 * Maps each state to a stream: a success becomes a one-item Observable and every other state
 * becomes an empty one, so flattening the results keeps only successes.
 */
package ca.lorsazo.customer.features.restaurants.data

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Reduces the provided [RestaurantSummariesState] stream to success states only.
 *
 * @see RestaurantSummariesState.Success
 */
internal object SuccessStateFilter : (RestaurantSummariesState) -> ObservableSource<RestaurantSummariesState> {

  override fun invoke(state: RestaurantSummariesState): ObservableSource<RestaurantSummariesState> {
    return if (state is RestaurantSummariesState.Success) {
      Observable.just(state)
    } else {
      Observable.empty()
    }
  }

}
