/*
 * Creates a VoteForMyAreaViewModel from scope-resolved resources, preferences, the LegacyNetwork
 * and the Names.androidMain scheduler, with no definition parameters.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.features.address.ui.voteformyarea.VoteForMyAreaViewModel
import ca.lorsazo.customer.features.address.ui.voteformyarea.VoteForMyAreaViewModelImpl
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.services.utilities.Resources

import io.reactivex.Scheduler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VoteForMyAreaViewModelDefinition : (Scope, ParametersHolder) -> VoteForMyAreaViewModel {

	override fun invoke(scope: Scope, parameterHolder: ParametersHolder): VoteForMyAreaViewModel {
		return with(scope) {
			// This Resources is the services.utilities type, not the core_android one that the
			// gift-card and header definitions request. The two therefore resolve against separate
			// bindings.
			val resources: Resources = get()
			val preferences: Preferences = get()
			val network: LegacyNetwork = get()
			val uiScheduler: Scheduler = get(Names.androidMain)
			VoteForMyAreaViewModelImpl(
				resources,
				preferences,
				network,
				uiScheduler
			)
		}
	}
}
