/*
 * Declares the suspend, callable contract for looking up a partner's variable service fee for a
 * given order type.
 */
package ca.lorsazo.customer.features.variableservicefee.domain.usecase

import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.variableservicefee.VariableServiceFee

interface IGetVariableServiceFeeUseCase {
    suspend operator fun invoke(partnerId: String, orderType: OrderType): VariableServiceFee
}
