/*
 * Holds the data for one category tile: its id, display text, image and template flag, plus its
 * open and closed restaurants.
 */
package ca.lorsazo.customer.features.restaurants.ui.categories

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

data class CategoriesViewItem(
    val id: String,
    val navigateToCatalog: Boolean,
    val renderAsTemplate: Boolean,
    val imageUrl: String,
    val text: String,
    val openRestaurants: List<RestaurantSummary>,
    val closedRestaurants: List<RestaurantSummary>,
)
