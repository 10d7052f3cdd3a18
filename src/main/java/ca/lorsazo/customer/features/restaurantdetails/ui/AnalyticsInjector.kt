package ca.lorsazo.customer.features.restaurantdetails.ui

import android.content.ComponentCallbacks
import ca.lorsazo.customer.analytics.Analytics
import coil.util._Bitmaps
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves Analytics from the Koin scope of callbacks on every invoke, using the optional
 * qualifier and parameters.
 */
class AnalyticsInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<Analytics> {
    override fun invoke(): Analytics {
        return _Bitmaps.getKoinScope(callbacks).get(Analytics::class, qualifier, parameters)
    }
}
