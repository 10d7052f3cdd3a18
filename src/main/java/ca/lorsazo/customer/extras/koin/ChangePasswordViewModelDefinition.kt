/*
 * Builds the change-password view model for Koin and ignores any injection parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.ChangePasswordViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangePasswordViewModelDefinition : Function2<Scope, DefinitionParameters, ChangePasswordViewModelImpl> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ChangePasswordViewModelImpl {
        // Each unqualified get() resolves by the constructor parameter type at that position, and
        // only the last argument is looked up under the Names.androidMain qualifier.
        return ChangePasswordViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(Names.androidMain)
        )
    }
}
