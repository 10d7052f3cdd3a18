/*
 * Retrofit endpoint that redeems a gift card for a customer by POST, filling both path segments
 * from the arguments. The result is a NetworkResponse holding either the parsed GiftCardResponse
 * or an ApiError body.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.data.network

import ca.lorsazo.customer.network.model.ApiError
import ca.lorsazo.customer.redeemable.giftcard.concrete.model.GiftCardResponse

import com.haroldadmin.cnradapter.NetworkResponse

import retrofit2.http.POST
import retrofit2.http.Path

internal interface IGiftCardNetwork {

    @POST("v3/customers/{customerId}/gift-cards/{giftCardId}/redeem")
    suspend fun redeemGiftCard(
        @Path("customerId") id: String,
        @Path("giftCardId") giftCardId: String,
    ): NetworkResponse<GiftCardResponse, ApiError>
}
