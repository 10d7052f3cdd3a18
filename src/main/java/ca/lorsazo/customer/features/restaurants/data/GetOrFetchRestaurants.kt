/*
 * Chooses between cached and freshly fetched restaurant summaries for the given parameters. When
 * the call is forced, or when either the cache entry or the original summaries are absent, it
 * publishes Loading on the service relay and then fetches. Otherwise it emits a single Success
 * built from cached data.
 */
package ca.lorsazo.customer.features.restaurants.data

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.features.restaurants.model.RestaurantSummaries
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import io.reactivex.Observable
import arrow.instances.option.applicative.tupled

/**
 * Performs a restaurant fetch if appropriate, taking into consideration restaurant cache keys and
 * overriding.
 */
internal class GetOrFetchRestaurants(
  private val isForced: Boolean,
  private val impl: RestaurantServiceImpl,
  private val params: RestaurantsSearchParameters
) : (Pair<List<RestaurantSummary>, Option<RestaurantSummaries>?>) -> Observable<RestaurantSummariesState> {

  override fun invoke(pair: Pair<List<RestaurantSummary>, Option<RestaurantSummaries>?>): Observable<RestaurantSummariesState> {
    // The list half of the pair is ignored. The second element must not be null, or the !! below
    // throws.
    val (_, originalResult) = pair

    return when {
      isForced -> {
        // Loading is pushed before the fetch starts, so relay observers see it first.
        impl.restaurantsSummariesRelay.accept(RestaurantSummariesState.Loading)
        impl.fetchRestaurants(params)
      }

      else -> {
        val cached = impl.restaurantCache[impl.restaurantCache.defaultKey(params)]
        // Both the cached restaurants and the original summaries are needed to skip the fetch
        when (val combined = tupled(cached, originalResult!!)) {
          is None -> {
            impl.restaurantsSummariesRelay.accept(RestaurantSummariesState.Loading)
            impl.fetchRestaurants(params)
          }

          is Some -> {
            val (restaurants, originalRestaurants) = combined.t
            // Cached restaurants replace the list inside the original summaries, and all other
            // fields keep their original values.
            val finalValue = originalRestaurants.copy(restaurants = restaurants)
            Observable.just(RestaurantSummariesState.Success(finalValue, OrderType.safeLookup(params.orderType)))
          }
        }
      }
    }
  }

}
