/*
 * Resolves IAuthenticationPreferences from the Koin scope of an Android component when invoked,
 * forwarding the stored qualifier and optional parameter supplier unchanged, so the dependency is
 * fetched only when first asked for.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import android.content.ComponentCallbacks
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AuthenticationPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<IAuthenticationPreferences> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): IAuthenticationPreferences {
        // A null qualifier selects the unqualified definition, and a null parameters supplier
        // means no injection parameters are passed to it.
        return callbacks.getKoinScope().get(
            parameters = parameters,
            clazz = IAuthenticationPreferences::class,
            qualifier = qualifier
        )
    }
}
