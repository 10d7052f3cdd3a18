/*
 * Builds the map fragment view model from the remote config service and the scheduler qualified by
 * Names.androidMain. It takes nothing from the caller's parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.view.MapFragmentViewModelImpl

import io.reactivex.Scheduler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MapFragmentViewModelDefinition : ((Scope, DefinitionParameters) -> MapFragmentViewModelImpl) {
    override fun invoke(scope: Scope, it: DefinitionParameters): MapFragmentViewModelImpl {
        val rcs = scope.get<RemoteConfigService>()
        val scheduler = scope.get<Scheduler>(Names.androidMain)
        return MapFragmentViewModelImpl(rcs, scheduler)
    }
}
