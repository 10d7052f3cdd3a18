/*
 * Callback taking a possibly null list of restaurant list items; it does nothing with it.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem

internal object IgnoreItemList : (List<RestaurantsListItem>?) -> Unit {
    override fun invoke(p1: List<RestaurantsListItem>?) {}
}
