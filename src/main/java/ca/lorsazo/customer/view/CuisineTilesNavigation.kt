/*
 * Cuisine tiles destinations: view all, or a restaurant list for given parameters.
 */
package ca.lorsazo.customer.view

sealed class CuisineTilesNavigation {
  object ViewAll : CuisineTilesNavigation()
  data class RestaurantList(val parameters: CuisineParams) : CuisineTilesNavigation()
}
