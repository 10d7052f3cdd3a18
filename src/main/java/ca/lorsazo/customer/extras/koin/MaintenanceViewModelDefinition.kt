/*
 * Builds the maintenance view model from the legacy network, the remote config service and the
 * androidMain scheduler in the Koin scope, using no caller parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.view.MaintenanceViewModelImpl

import io.reactivex.Scheduler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MaintenanceViewModelDefinition : ((Scope, DefinitionParameters) -> MaintenanceViewModelImpl) {
    override fun invoke(scope: Scope, it: DefinitionParameters): MaintenanceViewModelImpl {
        val network = scope.get<LegacyNetwork>()
        val scheduler = scope.get<Scheduler>(Names.androidMain)
        val service = scope.get<RemoteConfigService>()
        // The constructor order differs from the lookup order, with the scheduler second and the
        // service last.
        return MaintenanceViewModelImpl(network, scheduler, service)
    }

}
