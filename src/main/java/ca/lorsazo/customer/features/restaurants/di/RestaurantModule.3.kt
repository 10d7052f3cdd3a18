package ca.lorsazo.customer.features.restaurants.di

import org.koin.dsl.module

private val restaurantDataModule = module {
    // Singles are built once, on first lookup; any factory dependency they pull in is resolved
    // once then and kept for their whole life.
    single { with(RestaurantFormatterDefinition) { invoke(it) } }
    single { with(RestaurantSearchFormatterDefinition) { invoke(it) } }
    // Factories build a new instance on every get().
    factory { with(PlatformFormatterDefinition) { invoke(it) } }
    factory { with(FormatterDefinition) { invoke(it) } }
    factory { with(DeliveryFeeServiceDefinition) { invoke(it) } }
    factory { with(RestaurantPerformanceTracerDelegateDefinition) { invoke(it) } }
    single { with(RfoAndroidServiceDefinition) { invoke(it) } }
    single { with(RestaurantSearchServiceDefinition) { invoke(it) } }
    single { with(RestaurantCacheServiceDefinition) { invoke(it) } }
    single { with(CategoriesApiDefinition) { invoke(it) } }
    single { with(GatewayRestaurantDefinition) { invoke(it) } }
}

/**
 * Empty for now, but included below, so view models added here join the graph.
 */
private val restaurantViewModelModule = module {
}

val restaurantModule = module {
    includes(restaurantDataModule, restaurantViewModelModule)
}
