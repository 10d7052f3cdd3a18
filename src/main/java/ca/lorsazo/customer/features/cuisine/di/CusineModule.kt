/*
 * Declares the cuisine screens' view models for Koin in a private module that the public
 * cuisineModule includes, so loading cuisineModule registers all three.
 */
package ca.lorsazo.customer.features.cuisine.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.cuisine.ui.restaurant.ISortableRestaurantListViewModel
import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListParams
import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListViewModel
import ca.lorsazo.customer.features.cuisine.ui.tiles.CuisineTilesViewModel
import ca.lorsazo.customer.features.cuisine.ui.tiles.CuisineTilesViewModelImpl
import ca.lorsazo.customer.features.cuisine.ui.viewall.ViewAllCuisinesViewModel
import ca.lorsazo.customer.features.cuisine.ui.viewall.ViewAllCuisinesViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private val ISortableRestaurantListViewModelModule = module {

    // Each view model in this module takes the dependency registered under the Names.androidMain
    // qualifier, and the other arguments are resolved by type.
    viewModel<ViewAllCuisinesViewModel> { ViewAllCuisinesViewModelImpl(get(), get(Names.androidMain)) }

    viewModel<CuisineTilesViewModel> { CuisineTilesViewModelImpl(get(), get(), get(Names.androidMain)) }

    // Only params comes from the caller through parametersOf, and the nine other constructor
    // arguments are resolved from the Koin graph.
    viewModel<ISortableRestaurantListViewModel> { (params: SortableRestaurantListParams) ->
        SortableRestaurantListViewModel(
            get(Names.androidMain),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            params,
        )
    }
}

val cuisineModule =
    module {
        includes(ISortableRestaurantListViewModelModule)
    }
