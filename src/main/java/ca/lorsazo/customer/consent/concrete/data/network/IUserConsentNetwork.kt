/*
 * Retrofit API that fetches web view data for an order id, wrapped in a NetworkResponse with a
 * Unit error body.
 */
package ca.lorsazo.customer.consent.concrete.data.network

import ca.lorsazo.customer.consent.concrete.data.response.WebViewDataResponse

import com.haroldadmin.cnradapter.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Query

internal interface IUserConsentNetwork {
    @GET("v1/post-order/webview")
    suspend fun getWebViewData(@Query("orderId") orderId: String): NetworkResponse<WebViewDataResponse, Unit>
}
