/*
 * Looks up a partner's variable service fee for an order type in a suspend call, and callers must
 * handle a null result.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.provider

import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.variableservicefee.VariableServiceFee

interface IVariableServiceFeeProvider {
    suspend fun getVariableServiceFeeInfo(partnerId: String, orderType: OrderType): VariableServiceFee?
}
