/*
 * Declares the Retrofit endpoint that fetches a partner's checkout pass offer, giving back either
 * the parsed pass data or an API error state.
 */
package ca.lorsazo.customer.features.checkout.data.freedeliverypass.network

import ca.lorsazo.customer.features.checkout.data.freedeliverypass.model.CheckoutPassData
import ca.lorsazo.customer.network.annotations.URLWhitelist
import ca.lorsazo.customer.network.interceptors.error.ErrorState
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.ApiErrorState

import com.haroldadmin.cnradapter.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface ICheckoutFreePassNetwork {
    @GET("v1/cms/partner-checkout-offers")
    @URLWhitelist(
        values = [ErrorState.MAINTENANCE]
    )
    /**
     * The partner name goes out as the partnerName query parameter, and failures come back as
     * NetworkResponse values rather than exceptions.
     */
    suspend fun getPassInfo(@Query("partnerName") partnerName: String): NetworkResponse<CheckoutPassData, ApiErrorState>
}
