/*
 * Retrofit definition of the asynchronous order payment endpoint on the payment API.
 */
package ca.lorsazo.customer.services.network

import ca.lorsazo.customer.model.OrderAsync
import io.reactivex.Observable
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

@JvmSuppressWildcards
interface PaymentApi {

  /**
   * Both path segments come from the arguments; the body map is serialised by the configured
   * converter as the request body.
   */
  @POST("restaurants/{restaurantId}/orders/{orderId}/payments/async")
  fun payForOrder(
    @Path("restaurantId") restaurantId: String,
    @Path("orderId") orderId: String,
    @Body request: Map<String, @JvmSuppressWildcards Any>
  ): Observable<OrderAsync>
}
