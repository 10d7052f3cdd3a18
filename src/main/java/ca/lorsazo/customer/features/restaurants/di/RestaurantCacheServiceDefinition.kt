/*
 * Supplies the restaurant cache service as a new instance on each invocation; whether callers
 * share one instance depends on how this definition is registered with Koin.
 */
package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.features.restaurants.data.RestaurantCacheService
import ca.lorsazo.customer.features.restaurants.data.RestaurantCacheServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RestaurantCacheServiceDefinition {
    operator fun Scope.invoke(parameters: ParametersHolder): RestaurantCacheService {
        return RestaurantCacheServiceImpl()
    }
}
