/*
 * Koin factory that builds a HeaderViewModelImpl, resolving its dependencies from the calling
 * scope.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.HeaderViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HeaderViewModelDefinition : Function2<Scope, DefinitionParameters, HeaderViewModelImpl> {
    override fun invoke(scope: Scope, params: DefinitionParameters): HeaderViewModelImpl {
        // Only locations is read from the scope named by activityScopeId, which has to be open at
        // this point. The rest, including the Names.androidMain scheduler, come from the calling
        // scope.
        return HeaderViewModelImpl(
            resources = scope.get(),
            orderManager = scope.get(),
            locations = scope.getScope(activityScopeId).get(),
            inMemoryStore = scope.get(),
            preferences = scope.get(),
            scheduler = scope.get(Names.androidMain)
        )
    }
}
