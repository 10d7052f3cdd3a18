/*
 * Fetches a partner's variable service fee for an order type from the repository on the IO
 * dispatcher. When the repository throws a VariableServiceFeeException, it logs the error and
 * returns a fallback fee value instead of passing the error on.
 */
package ca.lorsazo.customer.features.variableservicefee.domain.usecase

import ca.lorsazo.customer.features.variableservicefee.data.repository.IVariableServiceFeeRepository
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.variableservicefee.VariableServiceFee
import ca.lorsazo.customer.shim.restaurant.variableservicefee.VariableServiceFeeException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetVariableServiceFeeUseCase(private val variableServiceFeeRepository: IVariableServiceFeeRepository) :
    IGetVariableServiceFeeUseCase {

    override suspend operator fun invoke(partnerId: String, orderType: OrderType): VariableServiceFee =
        try {
            withContext(Dispatchers.IO) {
                variableServiceFeeRepository.getVariableServiceFee(partnerId, orderType)
            }
        } catch (error: VariableServiceFeeException) {
            Timber.e(error, "Error fetching variable service fee")
            // A server error yields DefaultServiceFee, and any other VariableServiceFeeException
            // subtype yields NoServiceFeeApplicable; exceptions of any other type are not caught
            // and reach the caller.
            when (error) {
                is VariableServiceFeeException.VariableFeeServerError -> VariableServiceFee.DefaultServiceFee
                else ->  VariableServiceFee.NoServiceFeeApplicable
            }
        }
}
