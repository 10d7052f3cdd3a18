/*
 * Builds the all-discovery restaurants view model for Koin. The carousel params come from the
 * caller's parameters. Every other constructor argument is resolved from the scope, and the
 * scheduler is taken under the android-main qualifier.
 */
package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.discovery.ui.carousel.CarouselParams
import ca.lorsazo.customer.features.discovery.ui.restaurant.AllDiscoveryRestaurantsViewModel
import ca.lorsazo.customer.features.discovery.ui.restaurant.AllDiscoveryRestaurantsViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Callers must pass the CarouselParams as the first parameter when requesting this view model.
 */
internal val AllDiscoveryRestaurantsViewModelDefinition: Scope.(ParametersHolder) -> AllDiscoveryRestaurantsViewModel = { (params: CarouselParams) ->
    AllDiscoveryRestaurantsViewModelImpl(
        scheduler = get(Names.androidMain),
        resources = get(),
        sortingService = get(),
        restaurantService = get(),
        titleFormatter = get(),
        favouriteUtils = get(),
        params = params,
        skipAnalytics = get(),
    )
}
