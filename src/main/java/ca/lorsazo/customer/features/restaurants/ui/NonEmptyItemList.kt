/*
 * Returns true when the list of restaurant list items holds at least one element.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem

internal object NonEmptyItemList : (List<RestaurantsListItem>) -> Boolean {
    override fun invoke(p1: List<RestaurantsListItem>): Boolean = p1.isNotEmpty()
}
