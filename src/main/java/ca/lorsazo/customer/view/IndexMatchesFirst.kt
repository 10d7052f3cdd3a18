/*
 * Reports whether the first element of the second input's Int tuple equals the first input; 2 and
 * (2, 5) give true.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import io.reactivex.functions.BiFunction

class IndexMatchesFirst<T1, T2, R> : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any {
        val (index) = second as Tuple2<Int, Int>
        val firstIndex = first as Int

        return index == firstIndex
    }

}
