/*
 * Turns the integer of an (Int, OrderType) pair into a negative quarter as a Float and ignores the
 * order type. For example, 100 gives -25.0.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import ca.lorsazo.customer.model.OrderType
import io.reactivex.functions.Function

object OffsetFunction : Function<Tuple2<Int, OrderType>, Float> {
    override fun apply(tuple: Tuple2<Int, OrderType>) =
        -tuple.a / 4f
}
