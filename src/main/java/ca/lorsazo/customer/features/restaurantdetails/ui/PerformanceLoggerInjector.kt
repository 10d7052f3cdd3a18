/*
 * Resolves PerformanceLogger from the given component's Koin scope each time it is invoked. The
 * optional qualifier and parameter producer are forwarded as given. Lookup is deferred so the
 * component need not be ready when this object is built.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import android.content.ComponentCallbacks
import ca.lorsazo.customer.performance.logger.PerformanceLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PerformanceLoggerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<PerformanceLogger> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PerformanceLogger {
        return callbacks.getKoinScope().get(PerformanceLogger::class, qualifier, parameters)
    }
}
