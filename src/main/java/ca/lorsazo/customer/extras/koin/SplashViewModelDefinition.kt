/*
 * Constructs a SplashViewModelImpl as a Koin definition, gathering eleven services, a scheduler
 * and one Boolean from the caller. Most services come from the scope handed in, but two are looked
 * up in the scope with id activityScopeId.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.DeepLinks
import ca.lorsazo.customer.services.Locations
import ca.lorsazo.customer.services.MarketingTiles
import ca.lorsazo.customer.services.Notifications
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.PlayServices
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.QueuedActions
import ca.lorsazo.customer.services.RestaurantService
import ca.lorsazo.customer.services.UpdateService
import ca.lorsazo.customer.view.SplashViewModelImpl
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SplashViewModelDefinition : Function2<Scope, DefinitionParameters, SplashViewModelImpl> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SplashViewModelImpl {
    // The Boolean is the first definition parameter and goes in as the twelfth argument, just
    // before the Names.androidMain scheduler, which here is placed last.
    val booleanValue = parameters.component1<Boolean>()
    // Locations and DeepLinks are resolved in the scope with id activityScopeId, so that scope
    // must be open before this definition runs.
    return SplashViewModelImpl(scope.get<Preferences>(),
        scope.get<Authentication>(),
        scope.getScope(activityScopeId).get<Locations>(),
        scope.get<Notifications>(),
        scope.getScope(activityScopeId).get<DeepLinks>(),
        scope.get<OrderManager>(),
        scope.get<MarketingTiles>(),
        scope.get<PlayServices>(),
        scope.get<UpdateService>(),
        scope.get<RestaurantService>(),
        scope.get<QueuedActions>(),
        booleanValue,
        scope.get<Scheduler>(Names.androidMain))
  }
}
