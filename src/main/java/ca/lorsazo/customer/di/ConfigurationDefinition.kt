/*
 * Koin factory that builds ConfigurationImpl from the scope's context and developer options
 * service, both resolved by type with no qualifier, so each type needs an unqualified binding;
 * lookup parameters are ignored.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.services.environment.Configuration
import ca.lorsazo.customer.services.environment.ConfigurationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigurationDefinition : Function2<Scope, ParametersHolder, Configuration> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Configuration =
        ConfigurationImpl(
            context = scope.get(),
            developerOptionsService = scope.get(),
        )
}
