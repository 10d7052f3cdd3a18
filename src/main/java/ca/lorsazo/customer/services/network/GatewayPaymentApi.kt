/*
 * Retrofit declaration of the payment gateway endpoints for one order of one restaurant; both
 * share the same path.
 */
package ca.lorsazo.customer.services.network

import ca.lorsazo.customer.features.order.model.OrderAsync
import ca.lorsazo.customer.features.order.model.OrderStatusAsync
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface GatewayPaymentApi {

    /**
     * JvmSuppressWildcards stops Kotlin from putting a wildcard on the map's value type in the
     * Java signature that Retrofit reads.
     */
    @POST("restaurants/{restaurantId}/orders/{orderId}/payments")
    fun payForOrder(@Path("restaurantId") restaurantId: String, @Path("orderId") orderId: String, @Body request: @JvmSuppressWildcards Map<String, Any?>): Observable<OrderAsync>

    /**
     * Reads the payment status with a GET on the same path as the payment, as a single value.
     */
    @GET("restaurants/{restaurantId}/orders/{orderId}/payments")
    fun checkPaymentStatus(@Path("restaurantId") restaurantId: String, @Path("orderId") orderId: String): Single<OrderStatusAsync>
}
