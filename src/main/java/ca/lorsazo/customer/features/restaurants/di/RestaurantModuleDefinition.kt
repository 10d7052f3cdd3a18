/*
 * Combines the restaurant data and view model modules into one module body.
 */
package ca.lorsazo.customer.features.restaurants.di

import org.koin.core.module.Module

internal val RestaurantModuleDefinition: Module.() -> Unit = {
    includes(
        restaurantDataModule,
        restaurantViewModelModule,
    )
}
