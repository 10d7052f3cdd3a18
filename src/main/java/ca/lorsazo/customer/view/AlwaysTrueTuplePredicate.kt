/*
 * Maps any pair of integers to true, ignoring both values.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import io.reactivex.functions.Function

object AlwaysTrueTuplePredicate : Function<Tuple2<Int, Int>, Boolean> {
    override fun apply(it: Tuple2<Int, Int>) = true
}
