/*
 * Chooses where the cart screen navigates, based on a flag fixed at construction.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.RestaurantSummary
import io.reactivex.functions.BiFunction
import kotlin.Pair

class CartNavigationSelector(private val shouldRestartOnAddMore: Boolean) :
    BiFunction<Pair<*, *>, RestaurantSummary, CartNavigation> {
    override fun apply(
        pair: Pair<*, *>,
        restaurant: RestaurantSummary
    ): CartNavigation {
        // The pair is ignored; true reopens the given restaurant's detail, and false goes back.
        return if (shouldRestartOnAddMore) CartNavigation.RestaurantDetail(restaurant)
        else CartNavigation.Back
    }
}
