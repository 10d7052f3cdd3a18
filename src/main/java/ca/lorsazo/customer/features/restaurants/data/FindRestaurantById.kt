/*
 * Looks up the first restaurant summary whose id equals the stored id, using
 * RestaurantIdPredicate.
 */
package ca.lorsazo.customer.features.restaurants.data

import arrow.core.Option
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import rx.functions.Actions

/**
 * Finds a restaurant given an ID.
 *
 * @see RestaurantIdPredicate
 */
internal class FindRestaurantById(private val id: String) : (List<RestaurantSummary>) -> Option<RestaurantSummary> {

  override fun invoke(restaurants: List<RestaurantSummary>): Option<RestaurantSummary> {
    // A new predicate is built from the stored id on each call.
    return Actions.firstOption(restaurants, RestaurantIdPredicate(id))
  }

}
