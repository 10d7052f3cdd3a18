/*
 * Retrofit endpoint for the savings pass; failures come back inside NetworkResponse instead of
 * being thrown, with a Unit error body.
 */
package ca.lorsazo.customer.features.rewards.network

import ca.lorsazo.customer.rewardsold.pass.data.response.SavingsPassResponse

import com.haroldadmin.cnradapter.NetworkResponse

import retrofit2.http.GET

interface ISavingsPassNetwork {

    @GET("/value-programs/customer/v1/rewards/pass")
    suspend fun getSavingsPass(): NetworkResponse<SavingsPassResponse, Unit>
}
