/*
 * Holds one carousel's localized name, optional subtitle and its restaurant summaries.
 */
package ca.lorsazo.customer.features.restaurants.model

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

data class Carousel(val name: String, val subtitle: String?, val restaurants: List<RestaurantSummary>)
