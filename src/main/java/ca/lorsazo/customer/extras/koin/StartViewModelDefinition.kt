/*
 * Builds the start view model for Koin from six scope lookups and ignores any injection
 * parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.StartViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StartViewModelDefinition : Function2<Scope, DefinitionParameters, StartViewModelImpl> {
    override fun invoke(scope: Scope, it: DefinitionParameters): StartViewModelImpl {
        // The first five arguments resolve by their constructor parameter types, and only the
        // sixth is taken from the Names.androidMain qualifier, so reordering the parameters needs
        // matching changes here.
        return StartViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(Names.androidMain)
        )
    }
}
