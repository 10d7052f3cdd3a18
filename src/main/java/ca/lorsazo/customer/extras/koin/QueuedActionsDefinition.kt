/*
 * Returns a fresh QueuedActionsImpl on every call; it needs no dependencies and uses neither the
 * scope nor the parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.QueuedActionsImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QueuedActionsDefinition : (Scope, DefinitionParameters) -> QueuedActionsImpl {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): QueuedActionsImpl {
        return QueuedActionsImpl()
    }
}
