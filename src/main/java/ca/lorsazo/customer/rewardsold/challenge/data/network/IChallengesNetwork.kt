/*
 * Declares the suspend Retrofit calls for the full challenge list and the challenge count. Each
 * result is wrapped in NetworkResponse, which holds either the parsed success body or an error
 * whose body type is Unit.
 */
package ca.lorsazo.customer.rewardsold.challenge.data.network

import ca.lorsazo.customer.network.annotations.URLWhitelist
import ca.lorsazo.customer.network.interceptors.error.ErrorState
import ca.lorsazo.customer.rewardsold.challenge.data.network.response.models.ChallengesResponse
import ca.lorsazo.customer.rewardsold.challenge.data.network.response.models.NewChallengeResponse
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET

interface IChallengesNetwork {
    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    @GET("value-programs/customer/v1/challenges")
    suspend fun getAllChallenges(): NetworkResponse<ChallengesResponse, Unit>

    /**
     * The response carries the available count and an optional featured challenge.
     */
    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    @GET("value-programs/customer/v1/challenges/count")
    suspend fun getUnreadChallenges(): NetworkResponse<NewChallengeResponse, Unit>
}
