/*
 * Koin definition that builds a new PlatformFormatterImpl on every call; it needs nothing from the
 * scope and ignores parameters.
 */
package ca.lorsazo.customer.extras.koin

import common.services.PlatformFormatterImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlatformFormatterDefinition : (Scope, DefinitionParameters) -> PlatformFormatterImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlatformFormatterImpl {
        return PlatformFormatterImpl()
    }
}
