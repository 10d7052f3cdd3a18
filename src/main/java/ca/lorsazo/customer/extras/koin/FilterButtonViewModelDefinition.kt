/*
 * Koin factory that builds a FilterButtonViewModelImpl from a sorting service and a scheduler,
 * both resolved from the calling scope.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.FilterButtonViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FilterButtonViewModelDefinition : Function2<Scope, DefinitionParameters, FilterButtonViewModelImpl> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FilterButtonViewModelImpl {
        // The named argument mainScheduler receives the scheduler bound under Names.androidMain.
        return FilterButtonViewModelImpl(
            sortingService = scope.get(),
            mainScheduler = scope.get(Names.androidMain)
        )
    }
}
