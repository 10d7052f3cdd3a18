/*
 * Builds a RestaurantTileFormatterImpl from four dependencies resolved by type from the Koin
 * scope. The definition parameters are not used.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.RestaurantTileFormatterImpl
import common.services.RestaurantFormatter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RestaurantTileFormatterDefinition : (Scope, DefinitionParameters) -> RestaurantTileFormatterImpl {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): RestaurantTileFormatterImpl {
        val orderManager: OrderManager = scope.get()
        val formatter: Formatter = scope.get()
        val resources: Resources = scope.get()
        // RestaurantFormatter comes from the common services package, not from the customer
        // services package the other three types come from.
        val restaurantFormatter: RestaurantFormatter = scope.get()
        // The arguments are positional and must stay in the constructor's order.
        return RestaurantTileFormatterImpl(orderManager, formatter, resources, restaurantFormatter)
    }
}
