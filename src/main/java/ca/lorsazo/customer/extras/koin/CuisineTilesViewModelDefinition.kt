/*
 * Koin definition that builds a CuisineTilesViewModelImpl from three dependencies taken out of the
 * calling scope, leaving the definition parameters unused.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.CuisineTilesViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CuisineTilesViewModelDefinition : Function2<Scope, DefinitionParameters, CuisineTilesViewModelImpl> {
    /**
     * Only androidMain is qualified; the other two resolve by type.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): CuisineTilesViewModelImpl = CuisineTilesViewModelImpl(
        resources = scope.get(),
        restaurantService = scope.get(),
        androidMain = scope.get(Names.androidMain)
    )
}
