/*
 * Declares Retrofit suspend calls for linking cards to a partner: list a customer's eligible
 * cards, check a card BIN's eligibility, save a tokenized card, and link a card to a partner by
 * fingerprint. Each call returns a NetworkResponse, which keeps a parsed success body apart from a
 * typed error body. Each call is also tagged with URLWhitelist for ErrorState.MAINTENANCE.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.network

import ca.lorsazo.customer.network.annotations.URLWhitelist
import ca.lorsazo.customer.network.interceptors.error.ErrorState
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.ApiErrorState
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.BinEligibilityApiResponse
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCardsApiResponse
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.LinkCardRequestBody
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.SaveCardRequestBody

import com.haroldadmin.cnradapter.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface EligibleCardsListAPI {

    @GET("/customers/profiles/v1/account-links/credit-card-partners/{partnerId}/internal-accounts/{customerId}/eligible-credit-cards")
    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    suspend fun getEligibleCardsApi(
        @Path("partnerId") partnerId: String,
        @Path("customerId") customerId: String?,
    ): NetworkResponse<EligibleCardsApiResponse, ApiErrorState>

    @GET("/customers/profiles/v1/account-links/credit-card-partners/{partnerId}/bins/{bin}/eligibility")
    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    suspend fun getBinEligibilityStatus(
        @Path("partnerId") partnerId: String,
        @Path("bin") bin: String,
    ): NetworkResponse<BinEligibilityApiResponse, ApiErrorState>

    /**
     * Sends the SaveCardRequestBody as the JSON body and expects no response content, so success
     * carries Unit.
     */
    @POST("/payment/v1/customers/{customerId}/credit-cards")
    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    suspend fun saveCardApi(
        @Path("customerId") customerId: String?,
        @Body requestBody: SaveCardRequestBody,
    ): NetworkResponse<Unit, ApiErrorState>

    /**
     * Unlike the other calls, the error type here is Unit, so an error response body is not parsed
     * into ApiErrorState.
     */
    @POST("/customers/profiles/v1/account-links/credit-card-partners/{partnerId}/internal-accounts/{customerId}/external-accounts/{creditCardFingerprint}")
    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    suspend fun linkCardApi(
        @Path("partnerId") partnerId: String,
        @Path("customerId") customerId: String?,
        @Path("creditCardFingerprint") creditCardFingerprint: String?,
        @Body requestBody: LinkCardRequestBody,
    ): NetworkResponse<Unit, Unit>
}
