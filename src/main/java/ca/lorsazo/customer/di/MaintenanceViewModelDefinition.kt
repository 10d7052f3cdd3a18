/*
 * Creates a MaintenanceViewModel from the LegacyNetwork, the Names.androidMain scheduler and the
 * RemoteConfigService found in the given scope, ignoring any definition parameters.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.features.maintenance.ui.MaintenanceViewModel
import ca.lorsazo.customer.features.maintenance.ui.MaintenanceViewModelImpl
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.remote.config.RemoteConfigService

import io.reactivex.Scheduler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MaintenanceViewModelDefinition : (Scope, ParametersHolder) -> MaintenanceViewModel {

	override fun invoke(scope: Scope, parameterHolder: ParametersHolder): MaintenanceViewModel {
		return with(scope) {
			val network: LegacyNetwork = get()
			val uiScheduler: Scheduler = get(Names.androidMain)
			val remoteConfigService: RemoteConfigService = get()
			// Here the scheduler sits between the other two arguments, matching
			// MaintenanceViewModelImpl's constructor. Most sibling definitions put it last
			// instead.
			MaintenanceViewModelImpl(
				network,
				uiScheduler,
				remoteConfigService
			)
		}
	}
}
