/*
 * Payment gateway contract: payForOrder sends a payment and returns an Observable of order
 * updates, while checkPaymentStatus reads the status once as a Single; both carry failures as
 * APIError on the Either's left side.
 */
package ca.lorsazo.customer.features.payment.data

import arrow.core.Either
import ca.lorsazo.customer.network.model.NetworkError as APIError
import ca.lorsazo.customer.features.order.model.OrderAsync
import ca.lorsazo.customer.features.order.model.OrderStatusAsync
import io.reactivex.Observable
import io.reactivex.Single

interface GatewayPayment {

    fun payForOrder(
        restaurantId: String,
        orderId: String,
        params: Map<String, Any>
    ): Observable<Either<APIError, OrderAsync>>

    fun checkPaymentStatus(
        restaurantId: String,
        orderId: String
    ): Single<Either<APIError, OrderStatusAsync>>

}
