/*
 * Builds the order tracker view model from caller-supplied OrderTrackerControllerParams together
 * with the SkipApi client, the legacy network and the androidMain scheduler from the scope.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.view.OrderTrackerControllerParams
import ca.lorsazo.customer.view.OrderTrackerControllerViewModelImpl

import com.lorretor.lorsazo_android.api.SkipApi

import io.reactivex.Scheduler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderTrackerControllerViewModelDefinition : ((Scope, DefinitionParameters) -> OrderTrackerControllerViewModelImpl) {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderTrackerControllerViewModelImpl {
        // The params object must be the first parameter the caller passes, and a missing one fails
        // at injection; it is handed to the constructor last.
        val (params: OrderTrackerControllerParams) = parameters
        val api = scope.get<SkipApi>()
        val network = scope.get<LegacyNetwork>()
        val scheduler = scope.get<Scheduler>(Names.androidMain)
        return OrderTrackerControllerViewModelImpl(api, network, scheduler, params)
    }
}
