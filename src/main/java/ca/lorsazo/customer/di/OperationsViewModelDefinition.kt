/*
 * Builds OperationsViewModel from three things: one dependency resolved by type, one resolved
 * under the name NetworkRequestsErrorInterceptor, and a Boolean taken from the lookup parameters,
 * so callers need something like parametersOf(true).
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.base.viewmodel.IOperationsViewModel
import ca.lorsazo.customer.base.viewmodel.OperationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal val OperationsViewModelDefinition:
        Scope.(ParametersHolder) -> IOperationsViewModel
        = {
            OperationsViewModel(
                get(),
                get(named("NetworkRequestsErrorInterceptor")),
                // The flag is supplied by the caller as a definition parameter
                it.get<Boolean>(),
            )
        }
