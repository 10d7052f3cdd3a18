/*
 * Predicate over an order type and address pair. It is true only when the order is a delivery and
 * the address is flagged temporary. Any other order type gives false, whatever the address.
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.shim.order.OrderType
import kotlin.jvm.internal.Lambda

internal class `OrderManagerImpl$3` : Lambda<Boolean>(1), Function1<Pair<OrderType, Address>, Boolean> {

    override fun invoke(pair: Pair<OrderType, Address>): Boolean {
        val (orderType, address) = pair
        return orderType == OrderType.DELIVERY && address.isTemporaryAddress
    }

    companion object {
        @JvmField
        val INSTANCE = `OrderManagerImpl$3`()
    }
}
