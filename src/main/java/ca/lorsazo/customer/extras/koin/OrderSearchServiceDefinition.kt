/*
 * Koin definition that builds OrderSearchServiceImpl from the scope's Resources and
 * RemoteConfigService bindings.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.OrderSearchServiceImpl
import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.services.Resources

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderSearchServiceDefinition : Function2<Scope, DefinitionParameters, OrderSearchServiceImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderSearchServiceImpl {
        // The arguments follow the constructor's order; Koin raises an error if either type is
        // missing from the scope, so nothing is constructed.
        return OrderSearchServiceImpl(
            scope.get<Resources>(),
            scope.get<RemoteConfigService>()
        )
    }
}
