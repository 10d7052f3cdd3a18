/*
 * Declares the Retrofit endpoints for courier chat: fetching chat authentication, creating a chat
 * user, and creating or polling a channel for an order. Each suspend call returns a
 * NetworkResponse holding either the typed success body or a parsed CourierChatErrorResponse, so
 * server errors arrive as values. All four share the same URLWhitelist tag.
 */
package ca.lorsazo.customer.courier.chat.data.network

import ca.lorsazo.customer.courier.chat.data.model.CourierChatAuthenticationResponse
import ca.lorsazo.customer.courier.chat.data.model.CourierChatChannelStatusResponse
import ca.lorsazo.customer.courier.chat.data.model.CourierChatCreateUserRequest
import ca.lorsazo.customer.courier.chat.data.model.CourierChatErrorResponse
import ca.lorsazo.customer.network.annotations.URLWhitelist
import ca.lorsazo.customer.network.interceptors.error.ErrorState

import com.haroldadmin.cnradapter.NetworkResponse

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface ICourierChatNetwork {

    /**
     * Paths begin with a slash, so Retrofit resolves them from the host root and drops any path
     * segment in the base URL.
     */
    @URLWhitelist([ErrorState.MAINTENANCE, ErrorState.UNAUTHORIZED])
    @GET("/chats/customer/user/token")
    suspend fun getChatAuthentication():
        NetworkResponse<CourierChatAuthenticationResponse, CourierChatErrorResponse>

    /**
     * POST with no body; the order number alone, e.g. 42, yields /chats/customer/channel/42.
     */
    @URLWhitelist([ErrorState.MAINTENANCE, ErrorState.UNAUTHORIZED])
    @POST("/chats/customer/channel/{orderNumber}")
    suspend fun createChatChannel(
        @Path("orderNumber") orderNumber: Int,
    ): NetworkResponse<CourierChatChannelStatusResponse, CourierChatErrorResponse>

    @URLWhitelist([ErrorState.MAINTENANCE, ErrorState.UNAUTHORIZED])
    @GET("/chats/customer/channel/{orderNumber}/status")
    suspend fun getChatChannelStatus(
        @Path("orderNumber") orderNumber: Int,
    ): NetworkResponse<CourierChatChannelStatusResponse, CourierChatErrorResponse>

    /**
     * Success carries no body, hence Unit.
     */
    @URLWhitelist([ErrorState.MAINTENANCE, ErrorState.UNAUTHORIZED])
    @POST("/chats/customer/user")
    suspend fun createChatUser(
        @Body courierChatCreateUserRequest: CourierChatCreateUserRequest
    ): NetworkResponse<Unit, CourierChatErrorResponse>
}
