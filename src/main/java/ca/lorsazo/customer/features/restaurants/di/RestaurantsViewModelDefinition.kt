package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsViewModel
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Any parameters passed in are ignored. The two schedulers are separate named bindings,
 * android-main and computation, so swapping the qualifiers would swap which scheduler each
 * argument gets.
 */
internal val RestaurantsViewModelDefinition: Scope.(ParametersHolder) -> RestaurantsViewModel = {
    RestaurantsViewModelImpl(
        resources = get(),
        restaurantService = get(),
        restaurantTileFormatter = get(),
        orderManager = get(),
        sortService = get(),
        skipAnalytics = get(),
        remoteConfigurationService = get(),
        queuedActions = get(),
        rewardsService = get(),
        rewardsChallengesService = get(),
        favouriteUtils = get(),
        mainScheduler = get(Names.androidMain),
        computationScheduler = get(Names.computation),
        performanceTracerDelegate = get(),
    )
}
