/*
 * Builds the restaurant search formatter from the search feature package, wiring in a restaurant
 * tile formatter, resources and a remote config provider, each resolved by type from the calling
 * scope.
 */
package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.features.search.data.formatter.RestaurantSearchFormatter
import ca.lorsazo.customer.features.search.data.formatter.RestaurantSearchFormatterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RestaurantSearchFormatterDefinition {
    operator fun Scope.invoke(parameters: ParametersHolder): RestaurantSearchFormatter {
        return RestaurantSearchFormatterImpl(
            restaurantTileFormatter = get(),
            resources = get(),
            remoteConfigProvider = get(),
        )
    }
}
