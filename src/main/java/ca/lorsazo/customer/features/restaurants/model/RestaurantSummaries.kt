/*
 * Holds a decoded restaurant listing: restaurants, their time zone, an optional hazard message, an
 * order-time flag, placements, offers and carousels.
 */
package ca.lorsazo.customer.features.restaurants.model

import arrow.core.Option
import ca.lorsazo.customer.features.restaurantoffers.model.RfoOffers
import ca.lorsazo.customer.features.search.model.TopPlacement
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

/**
 * Built by RestaurantSummariesJsonAdapter.fromJson, which turns missing flags and carousels into
 * false and an empty list.
 */
data class RestaurantSummaries(
    val restaurants: List<RestaurantSummary>,
    val timeZone: String,
    val hazardMessage: Option<String>,
    val invalidOrderTime: Boolean,
    val topPlacement: List<TopPlacement>,
    val restaurantOffers: List<RfoOffers>,
    val carousels: List<Carousel>,
)
