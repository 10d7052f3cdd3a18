/*
 * Flattens a three-part Triple and a separate Boolean into one Tuple4, in that order; inputs of
 * any other type throw ClassCastException.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.Tuple4
import io.reactivex.functions.BiFunction

class RestaurantsExpandedCombiner: BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any {
        val bool = second as Boolean
        val (restaurant, switches, checked) = first as Triple<*, *, *>
        return Tuple4(
            restaurant as List<*>,
            switches as Pair<*, *>,
            checked as Boolean,
            bool
        )
    }
}
