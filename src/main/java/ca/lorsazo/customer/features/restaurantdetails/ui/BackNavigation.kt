/*
 * Turns any unit-and-search-bar-mode pair into the one back navigation value, ignoring the pair's
 * contents.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import kotlin.Pair
import kotlin.Unit

internal object BackNavigation: (Pair<Unit, SearchBarViewModes>) -> RestaurantDetailNavigation.Back {
    override fun invoke(pair: Pair<Unit, SearchBarViewModes>): RestaurantDetailNavigation.Back = RestaurantDetailNavigation.Back
}
