/*
 * Builds a YourAccountViewModelImpl for Koin from five services, the Names.androidMain scheduler
 * and a Boolean passed by the caller.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.SocialProviders
import ca.lorsazo.customer.view.YourAccountViewModelImpl
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object YourAccountViewModelDefinition : Function2<Scope, DefinitionParameters, YourAccountViewModelImpl> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): YourAccountViewModelImpl {
    // The first definition parameter must be a Boolean. It is passed as the last constructor
    // argument.
    val booleanValue = parameters.component1<Boolean>()
    // SocialProviders alone comes from the scope with id activityScopeId, which must exist when
    // this runs. Every other argument is resolved from the given scope.
    return YourAccountViewModelImpl(scope.get<Resources>(),
        scope.get<Formatter>(),
        scope.get<Preferences>(),
        scope.get<Authentication>(),
        scope.getScope(activityScopeId).get<SocialProviders>(),
        scope.get<Scheduler>(Names.androidMain),
        booleanValue)
  }
}
