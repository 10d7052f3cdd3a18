/*
 * Koin definition that returns the PermissionsImpl resolved from the scope, with the lookup type
 * inferred from the declared return type.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.PermissionsImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PermissionsDefinition : (Scope, DefinitionParameters) -> PermissionsImpl {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): PermissionsImpl = scope.get()
}
