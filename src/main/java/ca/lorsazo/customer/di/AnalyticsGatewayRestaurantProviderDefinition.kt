/*
 * Koin definition lambda that exposes AnalyticsGatewayRestaurantProvider as
 * IAnalyticsGatewayRestaurantProvider; its single constructor argument is resolved by type from
 * the scope that runs it.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.analytics.bridge.IAnalyticsGatewayRestaurantProvider
import ca.lorsazo.customer.services.analytics.provider.AnalyticsGatewayRestaurantProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AnalyticsGatewayRestaurantProviderDefinition:
        Scope.(ParametersHolder) -> IAnalyticsGatewayRestaurantProvider
        = { AnalyticsGatewayRestaurantProvider(get()) }
