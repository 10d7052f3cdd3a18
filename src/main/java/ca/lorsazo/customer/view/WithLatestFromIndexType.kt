/*
 * Builds an (Int, OrderType) pair from the first element of a pair and the order type. Arguments
 * of other types throw ClassCastException.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import ca.lorsazo.customer.model.OrderType
import io.reactivex.functions.BiFunction

class WithLatestFromIndexType<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(tuple: T1, orderType: T2): R =
        Tuple2((tuple as Tuple2<*, *>).a as Int, orderType as OrderType) as R
}
