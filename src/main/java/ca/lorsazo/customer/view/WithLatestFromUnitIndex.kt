/*
 * Ignores the trigger and returns the first element of the latest value, which must be a
 * six-element tuple.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple6
import io.reactivex.functions.BiFunction

class WithLatestFromUnitIndex<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(unit: T1, tuple: T2): R =
        (tuple as Tuple6<*, *, *, *, *, *>).a as R
}
