/*
 * Declares what the order tracker needs from the rest of the app: the current customer, the saved
 * login id, and a tracker data call that yields either a network error or the data.
 */
package ca.lorsazo.customer.features.order.data.tracker

import arrow.core.Either
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.order.model.OrderTrackerData
import ca.lorsazo.customer.network.model.NetworkError
import io.reactivex.Single

interface IOrderTrackerProvider {
    
    val currentCustomer: Customer?

    val authenticatedUserId: String

    fun getOrderTrackerData(customerId: String, orderNumber: Int, language: String): Single<Either<NetworkError, OrderTrackerData>>
}
