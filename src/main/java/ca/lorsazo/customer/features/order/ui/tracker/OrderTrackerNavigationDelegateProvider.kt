/*
 * Resolves an IOrderTrackerNavigationDelegate from the Koin scope of the given ComponentCallbacks,
 * doing the lookup only when invoked.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import android.content.ComponentCallbacks
import ca.lorsazo.customer.features.order.ui.tracker.navigation.IOrderTrackerNavigationDelegate
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OrderTrackerNavigationDelegateProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : () -> IOrderTrackerNavigationDelegate {

    /**
     * Each call asks the scope again with the stored qualifier and parameter supplier; either may
     * be null.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): IOrderTrackerNavigationDelegate =
        callbacks.getKoinScope().get<IOrderTrackerNavigationDelegate>(
            qualifier = qualifier,
            parameters = function
        )
}
