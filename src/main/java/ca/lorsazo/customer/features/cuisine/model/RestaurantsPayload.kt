/*
 * Pairs restaurant list items to show with the closed-section item's index.
 */
package ca.lorsazo.customer.features.cuisine.model

import ca.lorsazo.customer.features.cuisine.ui.restaurant.RestaurantsListItem

data class RestaurantsPayload(
    val restaurants: List<RestaurantsListItem>,
    val closedItemPosition: Int)
