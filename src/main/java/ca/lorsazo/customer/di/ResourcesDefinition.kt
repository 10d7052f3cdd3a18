/*
 * Koin factory returning ResourcesImpl as Resources, built from the context the scope resolves by
 * type; lookup parameters are ignored.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.core_android.utils.ResourcesImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResourcesDefinition : Function2<Scope, ParametersHolder, Resources> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Resources =
        ResourcesImpl(
            context = scope.get(),
        )
}
