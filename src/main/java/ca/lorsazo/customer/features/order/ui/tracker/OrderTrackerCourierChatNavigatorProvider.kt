/*
 * Resolves an ICourierChatNavigator from the Koin scope tied to the given ComponentCallbacks,
 * deferring the lookup until invoke.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import android.content.ComponentCallbacks
import ca.lorsazo.customer.courier.chat.api.navigation.ICourierChatNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OrderTrackerCourierChatNavigatorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : () -> ICourierChatNavigator {

    /**
     * Each invoke repeats the scope lookup with the stored qualifier and parameters, either of
     * which may be null.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ICourierChatNavigator =
        callbacks.getKoinScope().get<ICourierChatNavigator>(
            qualifier = qualifier,
            parameters = function
        )
}
