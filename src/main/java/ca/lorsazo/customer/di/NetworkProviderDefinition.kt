/*
 * Resolves INetworkProvider to a new NetworkProvider each time the lambda runs, without reading
 * the scope or any injection parameters.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.network.providers.INetworkProvider
import ca.lorsazo.customer.services.providers.NetworkProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NetworkProviderDefinition: (Scope, ParametersHolder) -> INetworkProvider = { _: Scope, _: ParametersHolder ->
    NetworkProvider()
}
