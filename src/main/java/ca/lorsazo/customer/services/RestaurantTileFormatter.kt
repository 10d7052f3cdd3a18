/*
 * Declares how restaurant models become RestaurantViewItem tiles and the text pieces shown on
 * them, with Option marking text that may be absent.
 */
package ca.lorsazo.customer.services

import arrow.core.None
import arrow.core.Option

import ca.lorsazo.customer.model.Restaurant
import ca.lorsazo.customer.model.RestaurantSummary

interface RestaurantTileFormatter {
    /**
     * Implementations inherit the default arguments declared here, because an overriding function
     * in Kotlin cannot declare its own defaults.
     */
    fun createStubs(
        restaurants: List<Restaurant>,
        topPlacement: Option<Restaurant>,
        isSerpImages: Boolean = false
    ): Pair<List<RestaurantViewItem>, List<RestaurantViewItem>>

    fun getRestaurantTimeInfo(restaurant: Restaurant): String

    fun getRestaurantInfo(restaurant: Restaurant): String

    fun getFreeDeliveryText(restaurant: Restaurant): Option<String>

    fun formatForUI(
        restaurant: RestaurantSummary,
        isSerpImages: Boolean = false,
        showSponsoredBadge: Boolean = false,
        highlight: Option<String> = None,
    ): RestaurantViewItem
}
