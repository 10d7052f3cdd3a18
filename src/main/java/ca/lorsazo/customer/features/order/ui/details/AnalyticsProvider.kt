/*
 * Resolves an Analytics instance from the Koin scope of the given component each time it is
 * invoked, so the lookup waits until a caller asks for it.
 */
package ca.lorsazo.customer.features.order.ui.details

import android.content.ComponentCallbacks
import ca.lorsazo.customer.analytics.Analytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?
) : Function0<Analytics> {
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): Analytics {
        // The qualifier and parameter producer pass unchanged into Koin's lookup for this type.
        return callbacks.getKoinScope()
            .get(Analytics::class, qualifier, function)
    }
}
