/*
 * Builds HomeViewModelImpl for Koin. The first argument comes from the caller's injection
 * parameters and the rest come from the scope, with the eighth qualified by Names.androidMain.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.HomeViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeViewModelDefinition : (Scope, DefinitionParameters) -> HomeViewModelImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeViewModelImpl {
        // The caller must pass, as the first parameter, a value of the constructor's first
        // argument type.
        return HomeViewModelImpl(
            parameters.component1(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(Names.androidMain),
            scope.get(),
            scope.get(),
        )
    }
}
