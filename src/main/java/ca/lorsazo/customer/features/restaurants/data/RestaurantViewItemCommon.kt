/*
 * Shared base for view items: source summary plus sponsored and new badge flags.
 */
package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

sealed class RestaurantViewItemCommon(
    open val reference: RestaurantSummary,
    open val isSponsoredBadgeVisible: Boolean,
    open val newBadgeIsVisible: Boolean,
)
