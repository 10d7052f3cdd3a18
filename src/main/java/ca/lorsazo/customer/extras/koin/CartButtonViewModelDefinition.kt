/*
 * Koin definition that builds a CartButtonViewModelImpl from dependencies resolved in the calling
 * scope, ignoring its definition parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.CartButtonViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CartButtonViewModelDefinition : Function2<Scope, DefinitionParameters, CartButtonViewModelImpl> {
    /**
     * Each unqualified get() resolves by type alone; androidMain needs the Names.androidMain
     * qualifier.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): CartButtonViewModelImpl = CartButtonViewModelImpl(
        resources = scope.get(),
        formatter = scope.get(),
        orderManager = scope.get(),
        restaurantService = scope.get(),
        androidMain = scope.get(Names.androidMain),
    )
}
