/*
 * Declares the Retrofit suspend endpoints for rewards: two GET calls load the offers-tab data and
 * the history, and a POST sends a MessagesTileAction as the JSON body. Each call returns a
 * NetworkResponse whose second type argument is the error body type, which is Unit for both GET
 * calls.
 */
package ca.lorsazo.customer.features.rewardsnew.data.network

import ca.lorsazo.customer.features.rewardsnew.data.response.RewardsResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.history.RewardsHistoryResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.messages.MessagesTileAction
import ca.lorsazo.customer.features.rewardsnew.data.response.model.messages.MessagesTileActionErrorResponse
import ca.lorsazo.customer.network.annotations.URLWhitelist
import ca.lorsazo.customer.network.interceptors.error.ErrorState
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface IRewardsNetwork {
    /**
     * Only the two GET calls carry URLWhitelist with ErrorState.MAINTENANCE; the POST has no such
     * annotation.
     */
    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    @GET("value-programs/customer/v1/rewards/offers-tab")
    suspend fun getRewardsDetails(): NetworkResponse<RewardsResponse, Unit>

    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    @GET("value-programs/customer/v1/rewards/history")
    suspend fun getRewardsHistory(): NetworkResponse<RewardsHistoryResponse, Unit>

    @POST("value-programs/customer/v1/rewards/messages-tile-action")
    suspend fun messagesTileAction(@Body messagesTileAction: MessagesTileAction): NetworkResponse<Unit, MessagesTileActionErrorResponse>
}
