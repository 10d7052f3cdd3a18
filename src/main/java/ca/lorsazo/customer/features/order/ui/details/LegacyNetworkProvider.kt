package ca.lorsazo.customer.features.order.ui.details

import android.content.ComponentCallbacks
import ca.lorsazo.customer.services.network.LegacyNetwork
import coil.util.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LegacyNetworkProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?
) : Function0<LegacyNetwork> {
    /**
     * Each call does a fresh LegacyNetwork lookup with the given qualifier and parameter producer.
     * No result is kept here.
     */
    override operator fun invoke(): LegacyNetwork {
        return callbacks.getKoinScope()
            .get(LegacyNetwork::class, qualifier, function)
    }
}
