/*
 * Supplies an Analytics object on demand by asking the Koin scope of the given Android component,
 * so the lookup can sit behind a lazy property until the first call.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import android.content.ComponentCallbacks
import ca.lorsazo.customer.analytics.Analytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Analytics> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Analytics {
        // The scope is read from the component on every invoke rather than kept at construction,
        // so each lookup uses the scope the component has at that moment.
        return callbacks.getKoinScope().get(
            parameters = parameters,
            clazz = Analytics::class,
            qualifier = qualifier
        )
    }
}
