/*
 * Predicate bound to one restaurant: a top placement matches only when its restaurantId equals
 * that restaurant's id and the restaurant is open.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.search.model.TopPlacement
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

internal class RestaurantMatchesPlacement(private val resto: RestaurantSummary) :
    (TopPlacement) -> Boolean {
    override fun invoke(p1: TopPlacement): Boolean = p1.restaurantId == resto.id && resto.isOpen
}
