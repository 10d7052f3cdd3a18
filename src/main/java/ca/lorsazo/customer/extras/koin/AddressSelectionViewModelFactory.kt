/*
 * Builds an AddressSelectionViewModelImpl for Koin from the resolving scope and two Boolean
 * definition parameters. Permissions and Locations come from the scope with id activityScopeId,
 * while the other services and the scheduler named Names.androidMain come from the current scope.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.Locations
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Permissions
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.view.AddressSelectionViewModelImpl
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AddressSelectionViewModelFactory : (Scope, DefinitionParameters) -> AddressSelectionViewModelImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddressSelectionViewModelImpl {
        // The two Booleans are read by position and passed unchanged as the last two constructor
        // arguments, so callers must supply them in that order.
        val first = parameters.component1<Boolean>()
        val second = parameters.component2<Boolean>()
        return AddressSelectionViewModelImpl(
            scope.get<Resources>(),
            scope.getScope(activityScopeId).get<Permissions>(),
            scope.getScope(activityScopeId).get<Locations>(),
            scope.get<Authentication>(),
            scope.get<OrderManager>(),
            scope.get<Preferences>(),
            scope.get<Scheduler>(Names.androidMain),
            first,
            second
        )
    }
}
