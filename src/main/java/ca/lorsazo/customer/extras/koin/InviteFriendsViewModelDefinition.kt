/*
 * Builds InviteFriendsViewModelImpl for Koin by resolving five arguments from the scope, the fifth
 * qualified by Names.androidMain, and taking the last argument from the first injection parameter
 * the caller passes.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.InviteFriendsViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InviteFriendsViewModelDefinition : (Scope, DefinitionParameters) -> InviteFriendsViewModelImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InviteFriendsViewModelImpl {
        return InviteFriendsViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(Names.androidMain),
            parameters.component1(),
        )
    }
}
