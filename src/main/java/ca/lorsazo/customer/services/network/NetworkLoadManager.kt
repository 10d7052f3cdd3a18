/*
 * Lets callers request an order-history refresh and ask whether one is due.
 */
package ca.lorsazo.customer.services.network

import io.reactivex.Single

interface NetworkLoadManager {
    fun forceRefreshOrderHistory()
    fun shouldForceRefreshOrderHistory(): Single<Boolean>
}
