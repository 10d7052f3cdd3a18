/*
 * Builds the restaurants list view model entirely from the Koin graph. It reads no passed
 * parameters, so callers need not supply any.
 */
package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsViewModel
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Two schedulers are resolved under separate qualifiers, android-main and computation. The locale
 * is not taken from the scope; it is read from SupportedLocale.getDefault() each time this
 * definition runs.
 */
internal val RestaurantsViewModelDefinition: Scope.(ParametersHolder) -> RestaurantsViewModel = {
    RestaurantsViewModelImpl(
        resources = get(),
        restaurantService = get(),
        restaurantFormatter = get(),
        orderManager = get(),
        sortingService = get(),
        skipAnalytics = get(),
        remoteConfigService = get(),
        queuedActions = get(),
        rewardsService = get(),
        challengesService = get(),
        favouriteUtils = get(),
        mainScheduler = get(Names.androidMain),
        computationScheduler = get(Names.computation),
        locale = SupportedLocale.getDefault(),
        performanceTracer = get(),
    )
}
