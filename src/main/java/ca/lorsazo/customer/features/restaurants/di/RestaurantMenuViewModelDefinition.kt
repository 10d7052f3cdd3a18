/*
 * Supplies the restaurant menu view model to Koin and ignores any passed parameters.
 */
package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantMenuViewModel
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantMenuViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its only dependency is the scheduler bound under the android-main qualifier.
 */
internal val RestaurantMenuViewModelDefinition: Scope.(ParametersHolder) -> RestaurantMenuViewModel = {
    RestaurantMenuViewModelImpl(scheduler = get(Names.androidMain))
}
