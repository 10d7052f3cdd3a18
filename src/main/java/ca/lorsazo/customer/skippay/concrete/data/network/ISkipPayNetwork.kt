/*
 * SkipPay employee endpoints declared for Retrofit as suspend calls. Each returns a
 * NetworkResponse whose error side is read as SkipPayErrorResponseDTO, so a failed call carries
 * the server's error body.
 */
package ca.lorsazo.customer.skippay.concrete.data.network

import ca.lorsazo.customer.skippay.api.domain.model.SkipPayUserAccountActivationParams
import ca.lorsazo.customer.skippay.concrete.data.model.SkipPayEmployeeAllowanceResponse
import ca.lorsazo.customer.skippay.concrete.data.model.SkipPayEmployeeBodyResponse
import ca.lorsazo.customer.skippay.concrete.data.model.SkipPayErrorResponseDTO
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * SkipPay employee calls on the main API, as SkipPayRepository makes them.
 */
interface ISkipPayNetwork {

    /**
     * Success carries no body, only the outcome; the activation params go as the request body.
     */
    @POST("/v1/skip-pay/employees/activate")
    suspend fun activateSkipPayUser(
        @Body params: SkipPayUserAccountActivationParams
    ): NetworkResponse<Unit, SkipPayErrorResponseDTO>

    @GET("/v1/skip-pay/employees/{customerId}/allowance")
    suspend fun getEmployeeAllowance(
        @Path("customerId") customerId: String,
        @Query("requestedTime") requestedTime: Long?
    ): NetworkResponse<SkipPayEmployeeAllowanceResponse, SkipPayErrorResponseDTO>

    @GET("/v1/skip-pay/employees/{customerId}/status")
    suspend fun getSkipPayEmployeeStatus(
        @Path("customerId") customerId: String
    ): NetworkResponse<SkipPayEmployeeBodyResponse, SkipPayErrorResponseDTO>
}
