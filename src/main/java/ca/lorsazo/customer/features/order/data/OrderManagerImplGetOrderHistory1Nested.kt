/*
 * Maps any network error to the single ConnectivityProblem order history error. The details of the
 * incoming error are discarded, so all network failures collapse into one value.
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.features.order.model.OrderHistoryError
import ca.lorsazo.customer.network.model.NetworkError
import kotlin.jvm.internal.Lambda

internal class `OrderManagerImpl$getOrderHistory$1$2$1` : Lambda<OrderHistoryError.ConnectivityProblem>(1),
    Function1<NetworkError, OrderHistoryError.ConnectivityProblem> {

    override fun invoke(it: NetworkError): OrderHistoryError.ConnectivityProblem {
        return OrderHistoryError.ConnectivityProblem
    }

    companion object {
        @JvmField
        val INSTANCE = `OrderManagerImpl$getOrderHistory$1$2$1`()
    }
}
