/*
 * Creates the restaurant gateway from the HTTP client builder, parser, config, preferences and
 * interceptors, each resolved from the Koin scope this operator is called on.
 */
package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.services.network.GatewayRestaurant
import ca.lorsazo.customer.services.network.GatewayRestaurantImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named

internal object GatewayRestaurantDefinition {
    operator fun Scope.invoke(parameters: ParametersHolder): GatewayRestaurant {
        // Unlike the categories API, the JSON parser is resolved here without a qualifier, and the
        // scheduler is looked up under the IO name, so both depend on those exact registrations.
        return GatewayRestaurantImpl(
            clientBuilder = get(),
            jsonParser = get(),
            config = get(),
            preferences = get(),
            maintenanceInterceptor = get(),
            unauthorizedInterceptor = get(),
            httpLoggingInterceptor = get(named("LoggingInterceptor")),
            scheduler = get(Names.IO),
        )
    }
}
