/*
 * Koin factory that builds an OrderParamsViewModelImpl, resolving preferences, authentication,
 * legacyNetwork and the scheduler from the calling scope.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.OrderParamsViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderParamsViewModelDefinition : Function2<Scope, DefinitionParameters, OrderParamsViewModelImpl> {
    override fun invoke(scope: Scope, params: DefinitionParameters): OrderParamsViewModelImpl {
        // permissions is taken from the scope with id activityScopeId instead, so that scope must
        // be open before this factory runs.
        return OrderParamsViewModelImpl(
            permissions = scope.getScope(activityScopeId).get(),
            preferences = scope.get(),
            authentication = scope.get(),
            legacyNetwork = scope.get(),
            scheduler = scope.get(Names.androidMain)
        )
    }
}
