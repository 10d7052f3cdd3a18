package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.services.network.GatewayRestaurant
import ca.lorsazo.customer.services.network.GatewayRestaurantImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import types.named

internal object GatewayRestaurantDefinition {
    operator fun Scope.invoke(parameters: ParametersHolder): GatewayRestaurant {
        // Only the logging interceptor and IO use qualifiers; the rest resolve by type, so each
        // needs exactly one unqualified binding.
        return GatewayRestaurantImpl(
            builder = get(),
            analyticsParser = get(),
            configuration = get(),
            preferences = get(),
            maintenanceInterceptor = get(),
            unauthorizedInterceptor = get(),
            loggingInterceptor = get(named("LoggingInterceptor")),
            io = get(Names.IO),
        )
    }
}
