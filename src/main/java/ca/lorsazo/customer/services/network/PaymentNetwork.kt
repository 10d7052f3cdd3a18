/*
 * Payment operations: paying an order and building the return URL for that order's secure-code
 * step.
 */
package ca.lorsazo.customer.services.network

import arrow.core.Either
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.OrderAsync
import io.reactivex.Observable

interface PaymentNetwork {

  fun payForOrder(restaurantId: String, orderId: String, params: Map<String, Any>): Observable<Either<NetworkError, OrderAsync>>

  /**
   * Returns a plain string synchronously; no request is made.
   */
  fun getPaymentReturnURL(restaurantId: String, orderId: String): String
}
