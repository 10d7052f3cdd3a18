package ca.lorsazo.customer.features.variableservicefee.domain.provider

import ca.lorsazo.customer.features.variableservicefee.domain.usecase.IGetVariableServiceFeeUseCase
import ca.lorsazo.customer.menu.groceries.concrete.provider.IVariableServiceFeeProvider
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.variableservicefee.VariableServiceFee

/**
 * Adapts the use case to the groceries menu's provider interface; with no order type there is no
 * fee to fetch. Any exception thrown while fetching reaches callers unchanged.
 */
class VariableServiceFeeProvider(val getVariableServiceFeeUseCase: IGetVariableServiceFeeUseCase) :
    IVariableServiceFeeProvider {
    override suspend fun getVariableServiceFeeInfo(partnerId: String, orderType: OrderType?): VariableServiceFee? =
        orderType?.let { getVariableServiceFeeUseCase(partnerId, it) }
}
