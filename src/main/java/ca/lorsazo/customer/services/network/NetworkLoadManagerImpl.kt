/*
 * Keeps a Boolean flag that starts true and is set true by forceRefreshOrderHistory. Each Single
 * from shouldForceRefreshOrderHistory resets the flag to false when it terminates or is disposed.
 */
package ca.lorsazo.customer.services.network

import ca.lorsazo.customer.reactive.toSingle

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Single

class NetworkLoadManagerImpl : NetworkLoadManager {

    private val forceRefreshOrderHistoryRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)

    override fun forceRefreshOrderHistory() = forceRefreshOrderHistoryRelay.accept(true)

    override fun shouldForceRefreshOrderHistory(): Single<Boolean> {
        return forceRefreshOrderHistoryRelay.toSingle(false).doFinally {
            forceRefreshOrderHistoryRelay.accept(false)
        }
    }
}
