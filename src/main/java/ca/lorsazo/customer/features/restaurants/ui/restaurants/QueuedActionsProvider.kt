package ca.lorsazo.customer.features.restaurants.ui.restaurants

import android.content.ComponentCallbacks
import ca.lorsazo.customer.services.deeplink.QueuedActions
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves QueuedActions from the given component's Koin scope when invoked, passing along the
 * stored qualifier and optional parameter supplier, so the lookup waits until the value is needed.
 */
class QueuedActionsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<QueuedActions> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): QueuedActions {
        // Nothing is cached here; every invoke repeats the Koin lookup against the component's
        // current scope.
        return callbacks.getKoinScope().get(
            parameters = parameters,
            clazz = QueuedActions::class,
            qualifier = qualifier
        )
    }
}
