/*
 * Retrofit contract for fetching an order's delivery image by order number. The suspend call
 * returns a NetworkResponse that is either the parsed image body or a typed error body.
 */
package ca.lorsazo.customer.orderreview.concrete.data.network

import ca.lorsazo.customer.network.annotations.URLWhitelist
import ca.lorsazo.customer.network.interceptors.error.ErrorState
import ca.lorsazo.customer.orderreview.concrete.data.model.deliveryimage.DeliveryImageErrorResponse
import ca.lorsazo.customer.orderreview.concrete.data.model.deliveryimage.DeliveryImageResponse
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface IDeliveryImageNetwork {
    /**
     * The leading slash in the GET path makes Retrofit resolve it from the host root, dropping any
     * path segment in the base URL.
     */
    @URLWhitelist([ErrorState.MAINTENANCE])
    @GET("/customer/v2/orders/{orderNumber}/delivered-image")
    suspend fun getDeliveryImage(
        @Path("orderNumber") orderNumber: String
    ): NetworkResponse<DeliveryImageResponse, DeliveryImageErrorResponse>
}
