/*
 * Builds the CVV input component view model for Koin from two scope lookups and ignores any
 * injection parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.components.CvvComponentViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CvvComponentViewModelDefinition : Function2<Scope, DefinitionParameters, CvvComponentViewModelImpl> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CvvComponentViewModelImpl {
        // The first argument resolves by type, and the second comes from the Names.androidMain
        // qualifier.
        return CvvComponentViewModelImpl(
            scope.get(),
            scope.get(Names.androidMain)
        )
    }
}
