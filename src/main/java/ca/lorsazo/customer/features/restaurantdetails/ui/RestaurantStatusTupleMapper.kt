/*
 * Merges a restaurant summary with the optionally loaded restaurant into (isNew, isOpen, score),
 * the order ScoreStatusMapper destructures.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Option
import arrow.core.Tuple3
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

internal object RestaurantStatusTupleMapper : (Pair<RestaurantSummary, Option<RestaurantWithMenu>>) -> Tuple3<Boolean, Boolean, Int> {
    override fun invoke(pair: Pair<RestaurantSummary, Option<RestaurantWithMenu>>): Tuple3<Boolean, Boolean, Int> {
        val (summary, option) = pair

        // Values from the loaded menu take precedence over the summary ones
        val isNew = option.map { it.isNew }.fold({ summary.isNew }, { it })
        val isOpen = option.map { it.isOpen }.fold({ summary.isOpen }, { it })
        // Example: a summary score of 80 with a loaded restaurant scoring 92 gives 92; with None
        // the 80 is kept.
        val score = option.map { it.score }.fold({ summary.score }, { it })

        return Tuple3(isNew, isOpen, score)
    }
}
