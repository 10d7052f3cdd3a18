/*
 * Returns a fresh InMemoryStoreImpl on every call, with no dependencies, and ignores both the
 * scope and the definition parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.InMemoryStoreImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InMemoryStoreDefinition : (Scope, DefinitionParameters) -> InMemoryStoreImpl {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): InMemoryStoreImpl {
        return InMemoryStoreImpl()
    }
}
