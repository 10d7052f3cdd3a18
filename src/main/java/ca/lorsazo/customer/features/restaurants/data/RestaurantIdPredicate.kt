package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

/**
 * A predicate for finding restaurants via their ID.
 *
 * @see FindRestaurantById
 */
internal class RestaurantIdPredicate(private val id: String) : (RestaurantSummary) -> Boolean {

  override fun invoke(r: RestaurantSummary): Boolean {
    // Exact string equality, so ids that differ only in case or padding do not match.
    return r.id == id
  }

}
