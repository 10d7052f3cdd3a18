/*
 * Koin definition that returns the LocationsImpl resolved from the scope, with the lookup type
 * inferred from the declared return type.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.LocationsImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocationsDefinition : (Scope, DefinitionParameters) -> LocationsImpl {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): LocationsImpl = scope.get()
}
