/*
 * Koin factory that assembles a CheckoutMapViewModelImpl from dependencies resolved in the scope
 * it is invoked with.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.checkout.CheckoutMapViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckoutMapViewModelDefinition : Function2<Scope, DefinitionParameters, CheckoutMapViewModelImpl> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CheckoutMapViewModelImpl {
        // Permissions and locations are read from the scope with id activityScopeId, which must
        // already be open here. Every other argument comes from the calling scope, with the
        // scheduler taken from the Names.androidMain binding.
        return CheckoutMapViewModelImpl(
            preferences = scope.get(),
            permissions = scope.getScope(activityScopeId).get(),
            orderManager = scope.get(),
            locations = scope.getScope(activityScopeId).get(),
            downloader = scope.get(),
            resources = scope.get(),
            scheduler = scope.get(Names.androidMain)
        )
    }
}
