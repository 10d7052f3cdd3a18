/*
 * Supplies IConfigProvider as a new BuildConfigProvider, built without reading the scope or
 * injection parameters, so it needs no other bindings.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.network.interceptors.headers.IConfigProvider
import ca.lorsazo.customer.services.providers.BuildConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ConfigProviderDefinition: (Scope, ParametersHolder) -> IConfigProvider = { _: Scope, _: ParametersHolder ->
    BuildConfigProvider()
}
