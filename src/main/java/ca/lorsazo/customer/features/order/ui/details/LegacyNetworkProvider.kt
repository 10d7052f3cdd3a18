/*
 * Fetches LegacyNetwork from the given component's Koin scope on each invocation, so resolution is
 * deferred until the instance is actually needed.
 */
package ca.lorsazo.customer.features.order.ui.details

import android.content.ComponentCallbacks
import ca.lorsazo.customer.services.network.LegacyNetwork
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LegacyNetworkProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?
) : Function0<LegacyNetwork> {
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): LegacyNetwork {
        // A missing definition surfaces here, when the provider is invoked, not when it is
        // constructed.
        return callbacks.getKoinScope()
            .get(LegacyNetwork::class, qualifier, function)
    }
}
