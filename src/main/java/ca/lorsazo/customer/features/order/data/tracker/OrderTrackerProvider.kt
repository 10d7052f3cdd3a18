/*
 * Implements the tracker provider by delegating: the current customer comes from authentication,
 * the login id from the API client, and tracker data from the legacy network layer.
 */
package ca.lorsazo.customer.features.order.data.tracker

import arrow.core.Either
import ca.lorsazo.customer.api.SkipApi
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.features.order.model.OrderTrackerData
import ca.lorsazo.customer.network.model.NetworkError
import io.reactivex.Single

class OrderTrackerProvider(
    private val skipApi: SkipApi,
    private val legacyNetwork: LegacyNetwork,
    private val authentication: Authentication
) : IOrderTrackerProvider {

    /**
     * Null when authentication holds no customer.
     */
    override val currentCustomer: Customer?
        get() = authentication.currentCustomer.orNull()

    /**
     * Throws NullPointerException when no login id is saved, so read it only for a signed-in user.
     */
    override val authenticatedUserId: String
        get() = skipApi.getSavedUserLoginId()!!

    override fun getOrderTrackerData(customerId: String, orderNumber: Int, language: String): Single<Either<NetworkError, OrderTrackerData>> {
        return legacyNetwork.getOrderTrackerData(customerId, orderNumber, language)
    }
}
