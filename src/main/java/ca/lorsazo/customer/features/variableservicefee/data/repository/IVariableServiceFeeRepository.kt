/*
 * Declares a suspending lookup of a partner's variable service fee for one order type, returning a
 * non-null fee.
 */
package ca.lorsazo.customer.features.variableservicefee.data.repository

import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.variableservicefee.VariableServiceFee

interface IVariableServiceFeeRepository {
    suspend fun getVariableServiceFee(partnerId: String, orderType: OrderType): VariableServiceFee
}
