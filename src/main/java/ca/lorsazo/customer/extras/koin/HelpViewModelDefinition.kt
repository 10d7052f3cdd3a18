/*
 * Creates a HelpViewModelImpl from a Koin scope, combining six resolved dependencies with
 * HelpParams that the caller supplies at injection time.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.Configuration
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.view.HelpParams
import ca.lorsazo.customer.view.HelpViewModelImpl
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HelpViewModelDefinition : Function2<Scope, DefinitionParameters, HelpViewModelImpl> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): HelpViewModelImpl {
    // HelpParams is read from the first definition parameter and becomes the final constructor
    // argument. The scheduler bound under Names.androidMain goes second.
    val helpParams = parameters.component1<HelpParams>()
    return HelpViewModelImpl(scope.get<Configuration>(),
        scope.get<Scheduler>(Names.androidMain),
        scope.get<Resources>(),
        scope.get<Authentication>(),
        scope.get<Preferences>(),
        scope.get<LegacyNetwork>(),
        helpParams)
  }
}
