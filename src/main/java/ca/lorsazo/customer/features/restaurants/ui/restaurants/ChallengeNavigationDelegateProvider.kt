/*
 * Defers getting an IChallengeNavigationDelegate until invoked, then resolves it from the Koin
 * scope of the held component using the qualifier and optional parameter supplier given at
 * construction.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import android.content.ComponentCallbacks
import ca.lorsazo.customer.rewardsold.challenge.delegates.IChallengeNavigationDelegate
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChallengeNavigationDelegateProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<IChallengeNavigationDelegate> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): IChallengeNavigationDelegate {
        // Holding the component rather than its scope means no lookup happens at construction, and
        // each invoke asks Koin again with the same arguments.
        return callbacks.getKoinScope().get(
            parameters = parameters,
            clazz = IChallengeNavigationDelegate::class,
            qualifier = qualifier
        )
    }
}
