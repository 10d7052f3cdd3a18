/*
 * Supplies the delivery fee service as a bare implementation with no constructor dependencies, so
 * nothing else needs to be registered in the calling scope.
 */
package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.features.restaurants.data.DeliveryFeeService
import ca.lorsazo.customer.features.restaurants.data.DeliveryFeeServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeliveryFeeServiceDefinition {
    operator fun Scope.invoke(parameters: ParametersHolder): DeliveryFeeService {
        return DeliveryFeeServiceImpl()
    }
}
