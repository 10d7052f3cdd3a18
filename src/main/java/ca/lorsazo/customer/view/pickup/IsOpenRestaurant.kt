/*
 * Tests whether the restaurant in an Int-and-restaurant pair is open, ignoring the Int.
 */
package ca.lorsazo.customer.view.pickup

import ca.lorsazo.customer.model.RestaurantSummary

internal object IsOpenRestaurant : (Pair<Int,RestaurantSummary>) -> Boolean {
    override fun invoke(it: Pair<Int,RestaurantSummary>): Boolean = it.second.isOpen
}
