/*
 * Retrofit contract for the partner menu-item endpoints. Each suspend call returns a
 * NetworkResponse that holds either the parsed body or an ApiError, so failed calls come back as
 * values rather than as thrown exceptions.
 */
package ca.lorsazo.customer.concrete.menuItem.data.networking

import ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary.ItemSummaryApiResponse
import ca.lorsazo.customer.concrete.menuItem.data.model.response.menuitem.MenuItemApiResponse
import ca.lorsazo.customer.network.model.ApiError

import com.haroldadmin.cnradapter.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface IMenuItemNetwork {
    @GET("v1/partner/{partnerId}/menu-items")
    suspend fun getMenuItems(
        @Path("partnerId") partnerId: String,
        @Query("order_type") orderType: String?
    ): NetworkResponse<MenuItemApiResponse, ApiError>

    /**
     * Retrofit leaves a query parameter off the URL when its value is null, so requested_time and
     * order_type are optional on the wire.
     */
    @GET("v1/partner/{partnerId}/menu-items/{menuItemId}")
    suspend fun getMenuItemSummary(
        @Path("partnerId") partnerId: String?,
        @Path("menuItemId") menuItemId: String?,
        @Query("requested_time") requestedTime: Long?,
        @Query("order_type") orderType: String?
    ): NetworkResponse<ItemSummaryApiResponse, ApiError>
}
