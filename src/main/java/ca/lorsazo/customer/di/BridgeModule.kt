/*
 * Registers Koin bindings from analytics and address-preference bridge interfaces to their
 * service-side implementations, in two private modules that bridgeModule combines.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.analytics.bridge.IAnalyticsFirebaseProvider
import ca.lorsazo.customer.analytics.bridge.IAnalyticsGatewayRestaurantProvider
import ca.lorsazo.customer.analytics.bridge.IAnalyticsPreferencesProvider
import ca.lorsazo.customer.features.address.provider.IAddressPreferencesProvider
import ca.lorsazo.customer.features.address.provider.AddressPreferencesProvider
import ca.lorsazo.customer.services.analytics.provider.AnalyticsFirebaseProvider
import ca.lorsazo.customer.services.analytics.provider.AnalyticsGatewayRestaurantProvider
import ca.lorsazo.customer.services.analytics.provider.AnalyticsPreferencesProvider
import org.koin.dsl.module

/**
 * This module creates cross service communication bridges
 */

private val analyticsBridgeModule = module {
    factory<IAnalyticsFirebaseProvider> { AnalyticsFirebaseProvider() }
    // factory builds a new instance each time the interface is resolved, and each get() asks the
    // container for the matching constructor argument.
    factory<IAnalyticsGatewayRestaurantProvider> { AnalyticsGatewayRestaurantProvider(get()) }
    factory<IAnalyticsPreferencesProvider> { AnalyticsPreferencesProvider(get(), get()) }
}

private val preferencesBridgeModule = module {
    // single keeps one shared instance for the container, unlike the analytics factories.
    single<IAddressPreferencesProvider> { AddressPreferencesProvider(get()) }
}

/**
 * Only this combined module is public, so loading it registers both groups.
 */
val bridgeModule = module {
    includes(
        analyticsBridgeModule,
        preferencesBridgeModule,
    )
}
