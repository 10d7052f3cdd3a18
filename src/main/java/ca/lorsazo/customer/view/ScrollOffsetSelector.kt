/*
 * Ignores the current tracking value and returns the second element of the scroll offset tuple;
 * (0, 48) gives 48.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import io.reactivex.functions.BiFunction

class ScrollOffsetSelector<T1, T2, R> : BiFunction<Any, Any, Any> {
    override fun apply(currentTracking: Any, scrollOffset: Any): Any {
        val (_, offset) = scrollOffset as Tuple2<Int, Int>

        return offset
    }

}
