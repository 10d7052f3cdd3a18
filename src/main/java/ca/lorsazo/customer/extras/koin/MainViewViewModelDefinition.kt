/*
 * Builds the main view view model from queued actions and the scheduler qualified by
 * Names.androidMain. It reads no caller parameters, so it can be requested without them.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.QueuedActions
import ca.lorsazo.customer.view.MainViewViewModelImpl

import io.reactivex.Scheduler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainViewViewModelDefinition : ((Scope, DefinitionParameters) -> MainViewViewModelImpl) {
    override fun invoke(scope: Scope, it: DefinitionParameters): MainViewViewModelImpl {
        val queuedActions = scope.get<QueuedActions>()
        val scheduler = scope.get<Scheduler>(Names.androidMain)
        return MainViewViewModelImpl(queuedActions, scheduler)
    }
}
