/*
 * Provides DeveloperOptionsService as a DeveloperOptionsServiceImpl wrapping the
 * IEnvironmentPreferences binding from the scope; if that binding is absent, Koin fails to resolve
 * this one too.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.services.environment.DeveloperOptionsService
import ca.lorsazo.customer.services.environment.DeveloperOptionsServiceImpl
import ca.lorsazo.customer.services.preferences.IEnvironmentPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DeveloperOptionsServiceDefinition: (Scope, ParametersHolder) -> DeveloperOptionsService = { s: Scope, _: ParametersHolder ->
    DeveloperOptionsServiceImpl(s.get<IEnvironmentPreferences>())
}
