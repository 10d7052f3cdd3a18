/*
 * Accepts a pairing of a tuple and a sort option when the option's matchesOrderType agrees with
 * the tuple's b order type. The tuple's a is ignored.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple2
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.shim.order.OrderType

internal object SortOptionMatcher : (Pair<Tuple2<*, OrderType>, SortOption>) -> Boolean {

    override fun invoke(pair: Pair<Tuple2<*, OrderType>, SortOption>): Boolean {
        return pair.second.matchesOrderType(pair.first.b)
    }
}
