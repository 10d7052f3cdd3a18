package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailsParam
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailsViewModel
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailsViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The details param must be passed as the first parameter; it is not looked up in the scope. All
 * other dependencies come from the graph, and the scheduler uses the android-main qualifier.
 */
internal val RestaurantDetailsViewModelDefinition: Scope.(ParametersHolder) -> RestaurantDetailsViewModel = { (params: RestaurantDetailsParam) ->
    RestaurantDetailsViewModelImpl(
        resources = get(),
        orderManager = get(),
        formatter = get(),
        currencyFormatter = get(),
        rfoAndroidService = get(),
        preferences = get(),
        emojiQueryFormatter = get(),
        skipAnalytics = get(),
        network = get(),
        rewardsService = get(),
        restaurantDetailsParam = params,
        api = get(),
        favouriteUtils = get(),
        networkInfo = get(),
        shouldShowAgeGateModal = get(),
        ageGateModalRemoteConfigProvider = get(),
        restaurantOffersRepository = get(),
        scheduler = get(Names.androidMain),
    )
}
