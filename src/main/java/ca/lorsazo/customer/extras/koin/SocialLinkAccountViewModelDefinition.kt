/*
 * Creates a SocialLinkAccountViewModelImpl from Authentication, the Names.androidMain scheduler
 * and a flag supplied by the caller.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.view.SocialLinkAccountViewModelImpl
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocialLinkAccountViewModelDefinition : Function2<Scope, DefinitionParameters, SocialLinkAccountViewModelImpl> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SocialLinkAccountViewModelImpl {
    // The flag comes from the first definition parameter and must be a Boolean. It is passed
    // through as the last argument.
    val isCreatingAccount = parameters.component1<Boolean>()
    return SocialLinkAccountViewModelImpl(scope.get<Authentication>(),
        scope.get<Scheduler>(Names.androidMain),
        isCreatingAccount)
  }
}
