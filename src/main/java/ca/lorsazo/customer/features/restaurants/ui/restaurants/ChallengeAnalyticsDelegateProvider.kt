/*
 * Acts as a deferred getter for IChallengeAnalyticsDelegate, pulling it from the Koin scope tied
 * to the given component when invoked and passing the stored qualifier and parameter supplier
 * straight through.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import android.content.ComponentCallbacks
import ca.lorsazo.customer.rewardsold.challenge.delegates.IChallengeAnalyticsDelegate
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChallengeAnalyticsDelegateProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<IChallengeAnalyticsDelegate> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): IChallengeAnalyticsDelegate {
        // The component is kept, not its scope, so nothing is resolved until invoke and the scope
        // is looked up afresh on each call.
        return callbacks.getKoinScope().get(
            parameters = parameters,
            clazz = IChallengeAnalyticsDelegate::class,
            qualifier = qualifier
        )
    }
}
