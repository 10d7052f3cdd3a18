/*
 * Koin definition that builds a SocialButtonsViewModelImpl from the calling scope, another scope
 * found by activityScopeId, and a value passed in by the caller.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.SocialButtonsViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocialButtonsViewModelDefinition : Function2<Scope, DefinitionParameters, SocialButtonsViewModelImpl> {
    /**
     * The activityScopeId scope must already exist, and listenForBraveMode must be the first
     * definition parameter.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): SocialButtonsViewModelImpl = SocialButtonsViewModelImpl(
        authentication = scope.get(),
        // Social providers live in the activity scope
        socialProviders = scope.getScope(activityScopeId).get(),
        androidMain = scope.get(Names.androidMain),
        listenForBraveMode = params.component1(),
    )
}
