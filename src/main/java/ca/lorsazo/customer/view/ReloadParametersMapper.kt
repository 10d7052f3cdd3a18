/*
 * Repackages an order type and address pair into an Arrow Tuple2, keeping the same values in the
 * same order.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.OrderType
import io.reactivex.functions.Function

internal object ReloadParametersMapper :
    Function<Pair<OrderType, Address>, Tuple2<OrderType, Address>> {

    override fun apply(it: Pair<OrderType, Address>) =
        Tuple2(it.first, it.second)
}
