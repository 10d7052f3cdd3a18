package ca.lorsazo.customer.services

/**
 * Models an error when searching for restaurants.
 */
sealed class RestaurantSearchError {
    /**
     * These are singletons with no payload, so callers can match them by identity.
     */
    object NoRestaurantsAvailable : RestaurantSearchError()
    object NoCuisinesAvailable : RestaurantSearchError()
}
