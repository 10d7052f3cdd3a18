/*
 * Builds the phone input component view model for Koin and ignores any injection parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.components.PhoneComponentViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PhoneComponentViewModelDefinition : Function2<Scope, DefinitionParameters, PhoneComponentViewModelImpl> {
    override fun invoke(scope: Scope, it: DefinitionParameters): PhoneComponentViewModelImpl {
        // The two leading arguments resolve by their constructor parameter types, and the last is
        // the instance registered under the Names.androidMain qualifier.
        return PhoneComponentViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(Names.androidMain)
        )
    }
}
