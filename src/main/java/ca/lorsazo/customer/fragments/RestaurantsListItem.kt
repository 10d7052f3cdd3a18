/*
 * Items of the restaurant list, each carrying an integer view type: 0 for the closed header, 1 for
 * a restaurant and 2 for a real-image hero restaurant.
 */
package ca.lorsazo.customer.fragments

import ca.lorsazo.customer.services.RestaurantViewItem

sealed class RestaurantsListItem(val type: Int) {
    data class RestaurantItem(val viewItem: RestaurantViewItem) : RestaurantsListItem(type) {
        companion object {
            const val type = 1
        }
    }

    data class RestaurantRealImageHeroItem(val viewItem: RestaurantViewItem) : RestaurantsListItem(type) {
        companion object {
            const val type = 2
        }
    }

    object ClosedHeaderItem : RestaurantsListItem(0)
}
