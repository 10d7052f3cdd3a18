/*
 * Fetches the fee through the Retrofit service and turns the adapter's NetworkResponse into either
 * a domain model or a thrown exception. A Success body is converted with toModel. Each error
 * subtype maps to its own VariableServiceFeeException, and the response's string form is put into
 * the message. Callers therefore receive either a fee or an exception, never an error value.
 */
package ca.lorsazo.customer.features.variableservicefee.domain.repository

import ca.lorsazo.customer.features.variableservicefee.data.repository.IVariableServiceFeeRepository
import ca.lorsazo.customer.features.variableservicefee.domain.usecase.toModel
import ca.lorsazo.customer.features.variableservicefee.network.IVariableServiceFeeNetwork
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.variableservicefee.VariableServiceFee
import ca.lorsazo.customer.shim.restaurant.variableservicefee.VariableServiceFeeException.VariableFeeNetworkError
import ca.lorsazo.customer.shim.restaurant.variableservicefee.VariableServiceFeeException.VariableFeeServerError
import ca.lorsazo.customer.shim.restaurant.variableservicefee.VariableServiceFeeException.VariableFeeUnknownError
import com.haroldadmin.cnradapter.NetworkResponse
import com.haroldadmin.cnradapter.NetworkResponse.NetworkError
import com.haroldadmin.cnradapter.NetworkResponse.ServerError
import com.haroldadmin.cnradapter.NetworkResponse.Success
import com.haroldadmin.cnradapter.NetworkResponse.UnknownError

class VariableServiceFeeRepository(private val variableServiceFeeNetwork: IVariableServiceFeeNetwork) : IVariableServiceFeeRepository {
    /**
     * For example, a ServerError from the service becomes a thrown VariableFeeServerError. Nothing
     * is caught here, so the exception leaves this method as it is.
     */
    override suspend fun getVariableServiceFee(partnerId: String, orderType: OrderType): VariableServiceFee {
        // The inner when has no else branch and handles exactly three Error subtypes. If the
        // sealed error hierarchy gained another subtype, this would fail to compile rather than
        // fall through silently.
        return when (val response = variableServiceFeeNetwork.getVariableServiceFee(partnerId, orderType)) {
            is NetworkResponse.Error -> when (response) {
                is ServerError -> throw VariableFeeServerError("Server Error fetching variable service fee $response ")
                is NetworkError -> throw VariableFeeNetworkError("Network Error fetching variable service fee $response ")
                is UnknownError -> throw VariableFeeUnknownError("Unknown Error fetching variable service fee $response ")
            }
            is Success -> response.body.toModel()
        }
    }
}
