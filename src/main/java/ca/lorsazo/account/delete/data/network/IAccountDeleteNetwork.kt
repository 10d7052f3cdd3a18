/*
 * Retrofit endpoint that deletes a customer's account. It sends a DELETE with a JSON reasons body
 * and yields a NetworkResponse holding either no body or an ApiError.
 */
package ca.lorsazo.account.delete.data.network

import ca.lorsazo.account.delete.data.model.AccountDeleteRequest
import ca.lorsazo.customer.network.model.ApiError

import com.haroldadmin.cnradapter.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Path

interface IAccountDeleteNetwork {
    @HTTP(method = "DELETE", path = "v1/account/{customerId}", hasBody = true)
    suspend fun deleteAccount(
        @Path("customerId") customerId: String,
        @Body reqBody: AccountDeleteRequest
    ): NetworkResponse<Unit, ApiError>
}
