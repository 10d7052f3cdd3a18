/*
 * Koin definition for FormatterImpl, wrapping a PlatformFormatter taken from the same scope.
 */
package ca.lorsazo.customer.extras.koin

import common.services.FormatterImpl
import common.services.PlatformFormatter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FormatterDefinition : (Scope, DefinitionParameters) -> FormatterImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FormatterImpl {
        // Looked up by interface type; Koin fails if no PlatformFormatter definition is reachable
        // from this scope.
        val platformFormatter: PlatformFormatter = scope.get()
        return FormatterImpl(platformFormatter)
    }
}
