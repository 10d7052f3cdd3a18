/*
 * Constructs a RestaurantListDialogViewModelImpl from three scope lookups and ignores any
 * definition parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.RestaurantTileFormatter
import ca.lorsazo.customer.view.pickup.RestaurantListDialogViewModelImpl
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RestaurantListDialogViewModelDefinition : Function2<Scope, DefinitionParameters, RestaurantListDialogViewModelImpl> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): RestaurantListDialogViewModelImpl {
    // Arguments are positional: Resources, then RestaurantTileFormatter, then the scheduler
    // qualified by Names.androidMain, so reordering the constructor needs matching changes here.
    return RestaurantListDialogViewModelImpl(scope.get<Resources>(),
        scope.get<RestaurantTileFormatter>(),
        scope.get<Scheduler>(Names.androidMain))
  }
}
