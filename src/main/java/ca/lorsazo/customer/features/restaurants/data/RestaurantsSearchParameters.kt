/*
 * Bundles location, order type and an optional request time for searches.
 */
package ca.lorsazo.customer.features.restaurants.data

import arrow.core.Option
import ca.lorsazo.customer.location.Coordinates

data class RestaurantsSearchParameters(
    val requestTime: Option<Long>,
    val orderType: String,
    val location: Coordinates
)
