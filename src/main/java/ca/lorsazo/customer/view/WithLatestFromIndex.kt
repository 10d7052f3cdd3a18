/*
 * Pairs the selected page with the first element of a six-element tuple. A second argument that is
 * not a Tuple6 throws ClassCastException.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import arrow.core.Tuple6
import io.reactivex.functions.BiFunction

class WithLatestFromIndex<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(pageSelected: T1, tuple: T2): R =
        Tuple2(pageSelected, (tuple as Tuple6<*, *, *, *, *, *>).a) as R
}
