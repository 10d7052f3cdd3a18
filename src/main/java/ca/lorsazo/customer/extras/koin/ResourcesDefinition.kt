/*
 * Koin definition that constructs a ResourcesImpl with no dependencies, ignoring the scope and any
 * parameters.
 */
package ca.lorsazo.customer.extras.koin

import common.services.ResourcesImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResourcesDefinition : (Scope, DefinitionParameters) -> ResourcesImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResourcesImpl {
        return ResourcesImpl()
    }
}
