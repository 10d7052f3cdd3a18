/*
 * Groups one restaurant summary with its matched items, an optional special-instructions flag and
 * an exceedsMax flag.
 */
package ca.lorsazo.customer.features.search.model

import arrow.core.Option
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

data class ItemSearchRestaurant(
    val restaurant: RestaurantSummary,
    val items: List<ItemSearchMenuItem>,
    val menuItemSpecialInstructions: Option<Boolean>,
    val exceedsMax: Boolean
)
