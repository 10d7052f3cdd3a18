/*
 * Creates the restaurant search service from restaurant, sorting, preference and config services
 * resolved by type from the calling Koin scope.
 */
package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.search.data.service.RestaurantSearchService
import ca.lorsazo.customer.features.search.data.service.RestaurantSearchServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RestaurantSearchServiceDefinition {
    operator fun Scope.invoke(parameters: ParametersHolder): RestaurantSearchService {
        // The disposable is looked up under the application disposable name, so the service gets
        // that named instance rather than any unqualified one, and resolution fails if the name is
        // not registered.
        return RestaurantSearchServiceImpl(
            restaurantService = get(),
            sortingService = get(),
            preferences = get(),
            configService = get(),
            disposable = get(Names.applicationDisposable),
        )
    }
}
