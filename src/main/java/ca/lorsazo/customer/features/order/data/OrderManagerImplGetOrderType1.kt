/*
 * Round-trips an order type through its name with valueOf, which yields the matching constant for
 * the input. It is exposed as a shared instance.
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.shim.order.OrderType
import kotlin.jvm.internal.Lambda

internal class `OrderManagerImpl$getOrderType$1` : Lambda<OrderType>(1), Function1<OrderType, OrderType> {

    override fun invoke(it: OrderType): OrderType {
        return OrderType.valueOf(it.name)
    }

    companion object {
        @JvmField
        val INSTANCE = `OrderManagerImpl$getOrderType$1`()
    }
}
