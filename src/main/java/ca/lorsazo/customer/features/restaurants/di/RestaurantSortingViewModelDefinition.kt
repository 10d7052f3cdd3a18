/*
 * Builds the restaurant sorting dialog's view model from the caller's dialog params. The sort
 * service, resources and android-main scheduler are resolved from the Koin scope.
 */
package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantSortDialogParams
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantSortingViewModel
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantSortingViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The dialog params must be the first parameter supplied, and they become the constructor's args.
 */
internal val RestaurantSortingViewModelDefinition:
        Scope.(ParametersHolder) -> RestaurantSortingViewModel = { (params: RestaurantSortDialogParams) ->
    RestaurantSortingViewModelImpl(
        sortService = get(),
        resources = get(),
        scheduler = get(Names.androidMain),
        args = params,
    )
}
