/*
 * Retrofit definition of the payment endpoints, relative to the base URL of the Retrofit instance
 * that creates it.
 */
package ca.lorsazo.customer.features.payment.data

import ca.lorsazo.customer.features.order.model.OrderAsync
import ca.lorsazo.customer.features.order.model.OrderStatusAsync
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface GatewayPaymentApi {

    @GET("restaurants/{restaurantId}/orders/{orderId}/payments")
    fun checkPaymentStatus(
        @Path("restaurantId") restaurantId: String,
        @Path("orderId") orderId: String
    ): Single<OrderStatusAsync>

    /**
     * Same path as the status GET but POST. The body map is serialized as the JSON request body,
     * and JvmSuppressWildcards keeps its Java type as Map<String, Object> instead of a wildcard
     * type for Retrofit to read.
     */
    @POST("restaurants/{restaurantId}/orders/{orderId}/payments")
    fun payForOrder(
        @Path("restaurantId") restaurantId: String,
        @Path("orderId") orderId: String,
        @Body request: Map<String, @JvmSuppressWildcards Any>
    ): Observable<OrderAsync>
}
