/*
 * Drops the lifecycle event and returns the latest value, which must be a Tuple2 or the cast
 * throws.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import io.reactivex.functions.BiFunction

class WithLatestFromLifecycle<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(event: T1, viewModel: T2): R =
        (viewModel as Tuple2<*, *>) as R
}
