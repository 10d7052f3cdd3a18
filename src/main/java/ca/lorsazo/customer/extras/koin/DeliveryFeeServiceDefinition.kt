/*
 * Koin definition that builds a new DeliveryFeeServiceImpl on every call, taking no dependencies
 * from the scope.
 */
package ca.lorsazo.customer.extras.koin

import common.services.DeliveryFeeServiceImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeliveryFeeServiceDefinition : (Scope, DefinitionParameters) -> DeliveryFeeServiceImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeliveryFeeServiceImpl {
        return DeliveryFeeServiceImpl()
    }
}
