/*
 * Koin definition that builds ApplicationBehaviourServiceImpl from four scope lookups:
 * Preferences, a threeten Clock, and a CompositeDisposable and Scheduler chosen by named
 * qualifiers.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.ApplicationBehaviourServiceImpl
import ca.lorsazo.customer.services.Preferences

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.threeten.bp.Clock

internal object ApplicationBehaviourServiceDefinition : Function2<Scope, DefinitionParameters, ApplicationBehaviourServiceImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApplicationBehaviourServiceImpl {
        // The arguments follow the constructor's order, and the two named lookups select
        // particular registrations rather than any CompositeDisposable or Scheduler binding.
        return ApplicationBehaviourServiceImpl(
            scope.get<Preferences>(),
            scope.get<CompositeDisposable>(Names.applicationDisposable),
            scope.get<Clock>(),
            scope.get<Scheduler>(Names.androidMain)
        )
    }
}
