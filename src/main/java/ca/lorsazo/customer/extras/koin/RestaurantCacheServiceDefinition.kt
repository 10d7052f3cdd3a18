/*
 * Creates a RestaurantCacheServiceImpl with no constructor arguments each time it is invoked,
 * ignoring the Koin scope and the parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.RestaurantCacheServiceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RestaurantCacheServiceDefinition : (Scope, DefinitionParameters) -> RestaurantCacheServiceImpl {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): RestaurantCacheServiceImpl {
        return RestaurantCacheServiceImpl()
    }
}
