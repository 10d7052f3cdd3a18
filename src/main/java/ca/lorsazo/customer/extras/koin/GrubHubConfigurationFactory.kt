/*
 * Koin definition function that wraps whichever Configuration the scope binds in a
 * GrubHubConfigurationImpl, ignoring definition parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Configuration
import ca.lorsazo.customer.services.GrubHubConfigurationImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GrubHubConfigurationFactory : (Scope, DefinitionParameters) -> GrubHubConfigurationImpl {
    override fun invoke(scope: Scope, it: DefinitionParameters): GrubHubConfigurationImpl =
        GrubHubConfigurationImpl(scope.get<Configuration>())
}
