/*
 * Declares the Retrofit endpoint that fetches a partner's service fee models, with the partner id
 * filled into the path and the order type sent as the orderType query parameter. The result is
 * wrapped in a NetworkResponse whose error body type is Unit.
 */
package ca.lorsazo.customer.features.variableservicefee.network

import ca.lorsazo.customer.features.variableservicefee.network.dto.VariableServiceFeeResponse
import ca.lorsazo.customer.network.annotations.URLWhitelist
import ca.lorsazo.customer.network.interceptors.error.ErrorState
import ca.lorsazo.customer.shim.order.OrderType

import com.haroldadmin.cnradapter.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface IVariableServiceFeeNetwork {

    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    @GET("/partners/{partnerId}/service-fee-models")
    suspend fun getVariableServiceFee(
        @Path("partnerId") partnerId: String,
        @Query("orderType") orderType: OrderType
    ): NetworkResponse<VariableServiceFeeResponse, Unit>

}
