/*
 * Passes a pair only when the order type is DELIVERY and the address is flagged as temporary; any
 * other order type fails.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.OrderType
import io.reactivex.functions.Predicate

internal object TemporaryDeliveryAddress : Predicate<Pair<OrderType, Address>> {
    override fun test(pair: Pair<OrderType, Address>): Boolean {
        pair.let { (orderType, address) ->
            return orderType == OrderType.DELIVERY && address.isTemporaryAddress
        }
    }
}
