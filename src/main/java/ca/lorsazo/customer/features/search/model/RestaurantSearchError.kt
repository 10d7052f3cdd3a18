/*
 * Two singleton error cases: no restaurants, or no cuisines, available.
 */
package ca.lorsazo.customer.features.search.model

sealed class RestaurantSearchError {
    data object NoRestaurantsAvailable : RestaurantSearchError()
    data object NoCuisinesAvailable : RestaurantSearchError()
}
