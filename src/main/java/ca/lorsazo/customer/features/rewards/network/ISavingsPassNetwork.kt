package ca.lorsazo.customer.features.rewards.network

import ca.lorsazo.customer.features.rewards.model.SavingsPassResponse

import com.haroldadmin.cnradapter.NetworkResponse

import retrofit2.http.GET

interface ISavingsPassNetwork {

    /**
     * The leading slash resolves against the base URL's host and drops any base path.
     */
    @GET("/value-programs/customer/v1/rewards/pass")
    suspend fun getSavingsPass(): NetworkResponse<SavingsPassResponse, Unit>
}
