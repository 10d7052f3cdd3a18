/*
 * Resolves Analytics from the Koin scope of the given component each time it is invoked. The
 * optional qualifier and parameter producer pass through unchanged. Whether repeated calls share
 * one instance depends on the Koin definition.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import android.content.ComponentCallbacks
import ca.lorsazo.customer.analytics.Analytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AnalyticsInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<Analytics> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Analytics {
        return callbacks.getKoinScope().get(Analytics::class, qualifier, parameters)
    }
}
