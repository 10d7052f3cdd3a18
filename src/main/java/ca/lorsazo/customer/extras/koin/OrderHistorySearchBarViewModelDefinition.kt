/*
 * Koin definition that builds an OrderHistorySearchBarViewModelImpl from six dependencies resolved
 * in the calling scope; the definition parameters are not used.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.OrderHistorySearchBarViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderHistorySearchBarViewModelDefinition : Function2<Scope, DefinitionParameters, OrderHistorySearchBarViewModelImpl> {
    /**
     * Five arguments resolve by type; androidMain uses the Names.androidMain qualifier.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): OrderHistorySearchBarViewModelImpl = OrderHistorySearchBarViewModelImpl(
        resources = scope.get(),
        formatter = scope.get(),
        preferences = scope.get(),
        orderManager = scope.get(),
        queuedActions = scope.get(),
        androidMain = scope.get(Names.androidMain)
    )
}
