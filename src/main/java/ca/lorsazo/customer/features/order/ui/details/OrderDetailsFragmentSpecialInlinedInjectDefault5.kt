/*
 * Fetches the OrderManager from the features.order.data package out of the component's Koin scope
 * on each call, passing the optional qualifier and parameter factory through.
 */
package ca.lorsazo.customer.features.order.ui.details

import android.content.ComponentCallbacks
import ca.lorsazo.customer.features.order.data.OrderManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class OrderDetailsFragmentSpecialInlinedInjectDefault5(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any? {
    /**
     * The opt-in is needed for the internal Koin API getKoinScope.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? =
        thisInject.getKoinScope().get(OrderManager::class, qualifier, parameters)
}
