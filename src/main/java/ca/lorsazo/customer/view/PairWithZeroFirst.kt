/*
 * Takes the second element of the right input's tuple and places it after zero in a Kotlin Pair;
 * (3, 7) gives (0, 7).
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import io.reactivex.functions.BiFunction

class PairWithZeroFirst<T1, T2, R> : BiFunction<Any, Any, Any> {
    override fun apply(left: Any, right: Any): Any {
        val (_, second) = right as Tuple2<Int, Int>

        return 0 to second
    }

}
