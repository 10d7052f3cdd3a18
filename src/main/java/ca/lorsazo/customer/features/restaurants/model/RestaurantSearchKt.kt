/*
 * Decides whether one restaurant satisfies a RestaurantSearch by dispatching on its type. The
 * types cover a name substring, an exact cuisine, membership in the query's id list, or
 * name-or-cuisine for ALL. Every text comparison normalizes both sides first.
 */
package ca.lorsazo.customer.features.restaurants.model

import ca.lorsazo.customer.core_android.extensions.normalize
import ca.lorsazo.customer.shim.restaurant.Restaurant

fun RestaurantSearch.doesRestaurantMatch(restaurant: Restaurant) = when (type) {
  RestaurantSearchType.NAME -> doesStringMatch(restaurant.name)
  RestaurantSearchType.CUISINE -> doesCuisinesMatch(restaurant.cuisines, true)
  RestaurantSearchType.CATEGORY -> doesCategoryMatch(restaurant)
  RestaurantSearchType.ALL -> {
    doesStringMatch(restaurant.name) || doesCuisinesMatch(restaurant.cuisines)
  }
}

/**
 * Tests whether the name contains the query: query "pizza" matches name "Pizza Hut",
 * while query "pizza hut downtown" does not.
 */
private fun RestaurantSearch.doesStringMatch(name: String) =
  name.normalize().contains(query.searchStr.normalize(), false)

private fun RestaurantSearch.doesCuisinesMatch(cuisines: List<String>, strict: Boolean = false) =
  cuisines.any { cuisine ->
    if (strict) {
      cuisine.normalize() == query.searchStr.normalize()
    } else {
      // Non-strict matching reverses direction: the query must contain the cuisine, so query "thai
      // noodles" matches cuisine "thai".
      query.searchStr.normalize().contains(cuisine.normalize(), false)
    }
  }

private fun RestaurantSearch.doesCategoryMatch(restaurant: Restaurant) =
  query.openRestaurantIdList?.contains(restaurant.id) ?: false
