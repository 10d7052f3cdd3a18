/*
 * Ignores the Unit trigger and returns the network load manager's single-value answer to whether
 * order history needs a forced refresh, asking again on every call.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.services.network.NetworkLoadManager
import io.reactivex.SingleSource
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class OrderHistoryViewModelImpl48(
    private val networkLoadManager: NetworkLoadManager
) : Lambda<SingleSource<*>>(1), Function1<Unit, SingleSource<*>> {

    override fun invoke(it: Unit): SingleSource<*> {
        return networkLoadManager.shouldForceRefreshOrderHistory()
    }
}
