/*
 * Declares the Retrofit GET call for the savings pass, tagged with ErrorState.MAINTENANCE;
 * returning Response rather than the body lets callers read the status and error bodies
 * themselves.
 */
package ca.lorsazo.customer.rewardsold.pass.data.service

import ca.lorsazo.customer.network.annotations.URLWhitelist
import ca.lorsazo.customer.network.interceptors.error.ErrorState
import ca.lorsazo.customer.rewardsold.pass.data.response.SavingsPassResponse
import retrofit2.Response
import retrofit2.http.GET

interface ISavingsPassNetwork {
    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    @GET("/value-programs/customer/v1/rewards/pass")
    suspend fun getSavingsPass():
            Response<SavingsPassResponse>
}
