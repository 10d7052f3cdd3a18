/*
 * Assembles the restaurant formatter from four collaborators resolved by type: the general
 * formatter, delivery fee service, platform formatter and resources. The first three come from
 * definitions in this package, so those must be registered in the same scope.
 */
package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.features.restaurants.data.RestaurantFormatter
import ca.lorsazo.customer.features.restaurants.data.RestaurantFormatterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RestaurantFormatterDefinition {
    operator fun Scope.invoke(parameters: ParametersHolder): RestaurantFormatter {
        return RestaurantFormatterImpl(
            formatter = get(),
            deliveryFeeService = get(),
            platformFormatter = get(),
            resources = get(),
        )
    }
}
