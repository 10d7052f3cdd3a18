/*
 * Builds a SocialCreateAccountViewModelImpl for Koin, mixing two resolved services and a scheduler
 * with one Boolean supplied by the caller.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.view.SocialCreateAccountViewModelImpl
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocialCreateAccountViewModelDefinition : Function2<Scope, DefinitionParameters, SocialCreateAccountViewModelImpl> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SocialCreateAccountViewModelImpl {
    // The first definition parameter must be a Boolean. It is forwarded unchanged as the last
    // constructor argument.
    val booleanValue = parameters.component1<Boolean>()
    return SocialCreateAccountViewModelImpl(scope.get<Resources>(),
        scope.get<Authentication>(),
        scope.get<Scheduler>(Names.androidMain),
        booleanValue)
  }
}
