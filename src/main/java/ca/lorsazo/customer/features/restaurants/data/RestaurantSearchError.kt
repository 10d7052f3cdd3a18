/*
 * Two error cases a restaurant or cuisine search can report.
 */
package ca.lorsazo.customer.features.restaurants.data

sealed class RestaurantSearchError {

    object NoRestaurantsAvailable : RestaurantSearchError()

    object NoCuisinesAvailable : RestaurantSearchError()

}
