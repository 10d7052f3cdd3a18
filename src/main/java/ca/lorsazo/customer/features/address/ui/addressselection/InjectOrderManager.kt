/*
 * Resolves an OrderManager from the Koin scope of the given ComponentCallbacks each time it is
 * invoked, rather than when it is constructed. The optional qualifier selects a definition, and
 * the optional parameter producer supplies construction parameters. Because it is a () ->
 * OrderManager, it fits anywhere such a function is taken, for example lazy.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import android.content.ComponentCallbacks
import ca.lorsazo.customer.features.order.data.OrderManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectOrderManager(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?) : Function0<OrderManager> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): OrderManager = callbacks.getKoinScope().get(function, OrderManager::class, qualifier)
}
