/*
 * Tests whether a TopPlacement belongs to the captured restaurant: its restaurantId must equal the
 * restaurant's id.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.features.search.model.TopPlacement
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

class FormatRestaurantsFunction(private val resto: RestaurantSummary): (TopPlacement) -> Boolean {
    override fun invoke(it: TopPlacement): Boolean {
        // A closed restaurant matches no placement, even one carrying its own id.
        return it.restaurantId == resto.id && resto.isOpen
    }
}
