/*
 * Declares the Retrofit GET call that fetches age gate webview data for a partner id, returning a
 * NetworkResponse with the parsed body on success and a Unit error body.
 */
package ca.lorsazo.age.gate.data.network

import ca.lorsazo.age.gate.data.response.AgeGateWebViewDataResponse
import ca.lorsazo.customer.network.annotations.URLWhitelist
import ca.lorsazo.customer.network.interceptors.error.ErrorState
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface IAgeGateNetwork {

    @URLWhitelist([ErrorState.MAINTENANCE, ErrorState.UNAUTHORIZED])
    @GET("v1/pre-partner/webview")
    suspend fun getAgeGateModalWebview(@Query("partnerId") partnerId: String): NetworkResponse<AgeGateWebViewDataResponse, Unit>
}
