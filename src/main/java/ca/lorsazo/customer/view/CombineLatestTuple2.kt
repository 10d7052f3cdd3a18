/*
 * Extends a pair with two more values into a four-element tuple for combine-latest use. A first
 * argument that is not a Tuple2 throws ClassCastException, and the result is cast unchecked to R.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import arrow.syntax.collections.plus
import io.reactivex.functions.Function3

class CombineLatestTuple2<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
    override fun apply(
        lastLocation: T1,
        type: T2,
        sortOption: T3
    ): R = ((lastLocation as Tuple2<*, *>) + type + sortOption) as R
}
