/*
 * Holds one category carousel entry with non-null fields and its restaurants split into open and
 * closed lists, as built by the JSON adapter.
 */
package ca.lorsazo.customer.features.restaurants.model

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

data class CategoriesCarouselItem(
    val imageUrl: String,
    val carouselId: String,
    val pinnedPosition: Int,
    val navigateToCatalog: Boolean,
    val renderAsTemplate: Boolean,
    val name: LocalizedName,
    val openRestaurants: List<RestaurantSummary>,
    val closedRestaurants: List<RestaurantSummary>
)
