/*
 * Koin factory that builds an OrderCancelledViewModelImpl from a scheduler and resources in the
 * calling scope, plus one injection-time parameter.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.OrderCancelledViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderCancelledViewModelDefinition : Function2<Scope, DefinitionParameters, OrderCancelledViewModelImpl> {
    override fun invoke(scope: Scope, params: DefinitionParameters): OrderCancelledViewModelImpl {
        // params is filled from the first injection parameter, so callers must pass one.
        return OrderCancelledViewModelImpl(
            scheduler = scope.get(Names.androidMain),
            resources = scope.get(),
            params = params.component1()
        )
    }
}
