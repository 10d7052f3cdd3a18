/*
 * Produces the RewardsService from the Koin scope of the given component when invoked, letting
 * callers hold this provider before the service is needed.
 */
package ca.lorsazo.customer.features.order.ui.details

import android.content.ComponentCallbacks
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RewardsServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?
) : Function0<RewardsService> {
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): RewardsService {
        // Nothing is cached here, so whether repeated calls share one instance depends on how the
        // definition is registered in Koin.
        return callbacks.getKoinScope()
            .get(RewardsService::class, qualifier, function)
    }
}
