/*
 * Koin definition for RestaurantFormatterImpl, assembled from three services resolved out of the
 * calling scope.
 */
package ca.lorsazo.customer.extras.koin

import common.services.DeliveryFeeService
import common.services.Formatter
import common.services.Resources
import common.services.RestaurantFormatterImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RestaurantFormatterDefinition : (Scope, DefinitionParameters) -> RestaurantFormatterImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RestaurantFormatterImpl {
        // Dependencies are looked up by interface type; if any one has no definition in reach,
        // Koin fails here.
        return RestaurantFormatterImpl(scope.get<Resources>(), scope.get<Formatter>(), scope.get<DeliveryFeeService>())
    }
}
