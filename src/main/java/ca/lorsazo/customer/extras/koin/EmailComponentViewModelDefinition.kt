/*
 * Builds the email input component view model for Koin from two scope lookups and ignores any
 * injection parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.components.EmailComponentViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EmailComponentViewModelDefinition : Function2<Scope, DefinitionParameters, EmailComponentViewModelImpl> {
    override fun invoke(scope: Scope, it: DefinitionParameters): EmailComponentViewModelImpl {
        // The first argument resolves by type, and the second comes from the Names.androidMain
        // qualifier.
        return EmailComponentViewModelImpl(
            scope.get(),
            scope.get(Names.androidMain)
        )
    }
}
