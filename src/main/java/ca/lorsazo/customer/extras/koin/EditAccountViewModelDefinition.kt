/*
 * Builds an EditAccountViewModelImpl as a Koin definition, with the caller supplying
 * EditAccountParams and the services and main scheduler resolved from the scope passed in.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.view.EditAccountParams
import ca.lorsazo.customer.view.EditAccountViewModelImpl
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditAccountViewModelDefinition : Function2<Scope, DefinitionParameters, EditAccountViewModelImpl> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): EditAccountViewModelImpl {
    // EditAccountParams must be the first definition parameter. The view model receives it last,
    // after the scheduler qualified by Names.androidMain.
    val editAccountParams = parameters.component1<EditAccountParams>()
    return EditAccountViewModelImpl(scope.get<Authentication>(),
        scope.get<Resources>(),
        scope.get<RemoteConfigService>(),
        scope.get<Scheduler>(Names.androidMain),
        editAccountParams)
  }
}
