/*
 * Restaurant list rows form a closed set of variants, each with an integer type tag: 1 plain, 2
 * real-image hero, 0 closed header.
 */
package ca.lorsazo.customer.features.cuisine.ui.restaurant

import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem

sealed class RestaurantsListItem(val type: Int) {

    /**
     * The superclass argument resolves to this companion's constant, so the tag is 1.
     */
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
