/*
 * Koin definition that builds an OrderHistoryViewModelImpl from nine dependencies resolved in the
 * calling scope, without reading its definition parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.OrderHistoryViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderHistoryViewModelDefinition : Function2<Scope, DefinitionParameters, OrderHistoryViewModelImpl> {
    /**
     * Arguments resolve in the order written, so a failing lookup stops construction there; only
     * androidMain is qualified, by Names.androidMain.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): OrderHistoryViewModelImpl = OrderHistoryViewModelImpl(
        resources = scope.get(),
        formatter = scope.get(),
        preferences = scope.get(),
        orderManager = scope.get(),
        queuedActions = scope.get(),
        restaurantService = scope.get(),
        orderSearchService = scope.get(),
        androidMain = scope.get(Names.androidMain),
        authentication = scope.get(),
    )
}
