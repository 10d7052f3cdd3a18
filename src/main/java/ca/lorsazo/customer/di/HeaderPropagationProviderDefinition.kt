/*
 * Adapts the HeaderPropagationUseCase found in the scope into the network layer's
 * HeaderPropagationProvider by wrapping it in HeaderPropagationProviderImpl; that use case is its
 * only dependency and parameters are ignored.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.network.interceptors.headerpropagation.HeaderPropagationProvider
import ca.lorsazo.customer.services.providers.HeaderPropagationProviderImpl
import common.feature.abapipropagation.HeaderPropagationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val HeaderPropagationProviderDefinition: (Scope, ParametersHolder) -> HeaderPropagationProvider = { s: Scope, _: ParametersHolder ->
    HeaderPropagationProviderImpl(
        s.get<HeaderPropagationUseCase>()
    )
}
