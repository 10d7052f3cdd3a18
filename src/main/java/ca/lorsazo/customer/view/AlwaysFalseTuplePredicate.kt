/*
 * Maps any pair of integers to false, ignoring both values.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import io.reactivex.functions.Function

object AlwaysFalseTuplePredicate : Function<Tuple2<Int, Int>, Boolean> {
    override fun apply(it: Tuple2<Int, Int>) = false
}
