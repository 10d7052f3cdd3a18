/*
 * Bundles the inputs for a restaurant search: optional request time, order type and coordinates.
 */
package ca.lorsazo.customer.services

import arrow.core.Option

import ca.lorsazo.customer.model.Coordinates

data class RestaurantsSearchParameters(
    val requestTime: Option<Long>,
    val orderType: String,
    val location: Coordinates
)
