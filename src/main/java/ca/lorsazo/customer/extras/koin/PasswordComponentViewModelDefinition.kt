/*
 * Builds the password input component view model for Koin and ignores any injection parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.components.PasswordComponentViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PasswordComponentViewModelDefinition : Function2<Scope, DefinitionParameters, PasswordComponentViewModelImpl> {
    override fun invoke(scope: Scope, it: DefinitionParameters): PasswordComponentViewModelImpl {
        // The first dependency resolves by the constructor parameter type, and the second is the
        // instance registered under the Names.androidMain qualifier.
        return PasswordComponentViewModelImpl(
            scope.get(),
            scope.get(Names.androidMain)
        )
    }
}
