/*
 * Resolves every dependency of MapViewModelImpl from a Koin scope and constructs it. No definition
 * parameters are read, so callers need pass none.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Permissions
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.RestaurantService
import ca.lorsazo.customer.services.RestaurantSortingService
import ca.lorsazo.customer.services.network.Downloader
import ca.lorsazo.customer.view.pickup.MapViewModelImpl
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MapViewModelDefinition : Function2<Scope, DefinitionParameters, MapViewModelImpl> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MapViewModelImpl {
    // Permissions alone is taken from the scope with id activityScopeId instead of the given
    // scope, so that scope must already exist when this runs. The other arguments, including the
    // Names.androidMain scheduler, come from the given scope.
    return MapViewModelImpl(scope.get<OrderManager>(),
        scope.get<Preferences>(),
        scope.get<RestaurantService>(),
        scope.get<RestaurantSortingService>(),
        scope.getScope(activityScopeId).get<Permissions>(),
        scope.get<Formatter>(),
        scope.get<Resources>(),
        scope.get<Downloader>(),
        scope.get<Scheduler>(Names.androidMain))
  }
}
