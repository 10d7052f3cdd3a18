/*
 * Keeps the restaurant from a restaurant-and-integer pair and discards the integer.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.RestaurantViewItem
import io.reactivex.functions.Function

internal object SelectedRestaurantMapper :
    Function<Pair<RestaurantViewItem, Int>, RestaurantViewItem> {

    override fun apply(pair: Pair<RestaurantViewItem, Int>) =
        pair.first
}
