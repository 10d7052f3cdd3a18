/*
 * Builds the name input component view model for Koin from two scope lookups and ignores any
 * injection parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.components.NameComponentViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NameComponentViewModelDefinition : Function2<Scope, DefinitionParameters, NameComponentViewModelImpl> {
    override fun invoke(scope: Scope, it: DefinitionParameters): NameComponentViewModelImpl {
        // The first argument resolves by type, and the second comes from the Names.androidMain
        // qualifier.
        return NameComponentViewModelImpl(
            scope.get(),
            scope.get(Names.androidMain)
        )
    }
}
