/*
 * Pairs a search query with the kind of match to run, defaulting to ALL. A cuisine builds a
 * CUISINE search from its title.
 */
package ca.lorsazo.customer.features.restaurants.model

import android.os.Parcelable

import ca.lorsazo.customer.features.cuisine.model.Cuisine

import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantSearch(
  val query: RestaurantSearchQuery,
  val type: RestaurantSearchType = RestaurantSearchType.ALL
) : Parcelable {
  constructor(cuisine: Cuisine) : this(
    RestaurantSearchQuery(cuisine.title),
    RestaurantSearchType.CUISINE
  )
}
