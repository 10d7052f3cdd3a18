/*
 * Ignores the triggering event and pairs the order type with the selected page in a Tuple2.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import io.reactivex.functions.Function3

class WithLatestFromPair<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
    override fun apply(event: T1, orderType: T2, selectedPage: T3): R =
        Tuple2(orderType, selectedPage) as R
}
