/*
 * Looks up a partner's variable service fee for an order type that may be null, suspending until
 * done and possibly returning null.
 */
package ca.lorsazo.customer.menu.groceries.concrete.provider

import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.variableservicefee.VariableServiceFee

interface IVariableServiceFeeProvider {
    suspend fun getVariableServiceFeeInfo(
        partnerId: String,
        orderType: OrderType?,
    ): VariableServiceFee?
}
