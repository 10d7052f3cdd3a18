package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.discovery.ui.restaurant.AllDiscoveryRestaurantsViewModel
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailHeaderViewModel
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailHeaderViewModelImpl
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailsViewModel
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantMenuViewModel
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.IStep3TrampolineViewModel
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3TrampolineViewModel
import ca.lorsazo.customer.features.restaurants.ui.categories.CategoriesViewModel
import ca.lorsazo.customer.features.restaurants.ui.categories.ICategoriesViewModel
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantSortingViewModel
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each get() resolves one constructor argument by type, so the number of get() calls must match
 * that constructor's parameters.
 */
internal val restaurantViewModelModule = module {
    viewModel { RestaurantSortingViewModel() }
    viewModel { AllDiscoveryRestaurantsViewModel(get(), get()) }
    viewModel { RestaurantsViewModel(get(), get(), get(), get(), get()) }
    viewModel { RestaurantDetailsViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // Registered under the interface type, so callers must ask for IStep3TrampolineViewModel, not
    // the concrete class.
    viewModel<IStep3TrampolineViewModel> { Step3TrampolineViewModel(get(), get(), get(), get()) }
    viewModel { RestaurantMenuViewModel(get(), get(), get(), get()) }
    // The last argument is resolved by the Names.androidMain qualifier, not by its type alone.
    viewModel<RestaurantDetailHeaderViewModel> {
        RestaurantDetailHeaderViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(Names.androidMain)
        )
    }
    // viewModelOf fills the constructor itself; bind also makes it resolvable as
    // ICategoriesViewModel.
    viewModelOf(::CategoriesViewModel) bind ICategoriesViewModel::class
}
