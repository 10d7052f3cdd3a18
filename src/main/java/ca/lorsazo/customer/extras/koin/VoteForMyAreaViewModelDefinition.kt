/*
 * Builds the vote-for-my-area view model from resources, preferences, the legacy network and the
 * androidMain scheduler in the Koin scope, without reading caller parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.view.VoteForMyAreaViewModelImpl

import io.reactivex.Scheduler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VoteForMyAreaViewModelDefinition : ((Scope, DefinitionParameters) -> VoteForMyAreaViewModelImpl) {
    override fun invoke(scope: Scope, it: DefinitionParameters): VoteForMyAreaViewModelImpl {
        val resources = scope.get<Resources>()
        val prefs =  scope.get<Preferences>()
        val network = scope.get<LegacyNetwork>()
        val scheduler = scope.get<Scheduler>(Names.androidMain)
        // The constructor arguments keep the lookup order, with the scheduler last.
        return VoteForMyAreaViewModelImpl(resources, prefs, network, scheduler)
    }
}
