package ca.lorsazo.customer.skippay.concrete.data.network

import ca.lorsazo.customer.skippay.concrete.data.model.SkipPayEmployeeAllowanceComponentResponse
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * SkipPay call on the BFF API (the API_BFF Retrofit): the allowance component of the checkout.
 */
interface ISkipPayBffNetwork {

    @GET("/v1/skip-pay/employees/{customerId}/allowance-component")
    suspend fun getEmployeeAllowanceComponentData(
        @Path("customerId") customerId: String
    ): NetworkResponse<SkipPayEmployeeAllowanceComponentResponse, Unit>
}
