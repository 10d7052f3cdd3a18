/*
 * Merges a pair of a restaurant list and a SortOption with a Boolean into one Tuple3, in that
 * order; inputs of other types throw ClassCastException.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.Tuple3
import ca.lorsazo.customer.services.SortOption
import io.reactivex.functions.BiFunction

class RestaurantsSortCombiner : BiFunction<Any, Any, Any> {
    override fun apply(restaurants: Any, sortBy: Any): Any {
        val (restaurant, sort) = restaurants as Pair<*, *>
        val bool = sortBy as Boolean
        return Tuple3(
            restaurant as List<*>,
            sort as SortOption,
            bool
        )
    }
}
