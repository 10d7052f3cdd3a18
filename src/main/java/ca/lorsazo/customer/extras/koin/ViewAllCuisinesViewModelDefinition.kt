/*
 * Koin definition that builds a ViewAllCuisinesViewModelImpl from restaurantService, resolved by
 * type, and androidMain, resolved under the Names.androidMain qualifier; definition parameters are
 * unused.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.ViewAllCuisinesViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewAllCuisinesViewModelDefinition : Function2<Scope, DefinitionParameters, ViewAllCuisinesViewModelImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ViewAllCuisinesViewModelImpl = ViewAllCuisinesViewModelImpl(
        restaurantService = scope.get(),
        androidMain = scope.get(Names.androidMain)
    )
}
