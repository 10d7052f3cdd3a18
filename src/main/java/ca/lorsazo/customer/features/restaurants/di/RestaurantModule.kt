/*
 * Registers the restaurant feature's data services, formatters, network interfaces and view models
 * with Koin, and groups them into one public module. restaurantDataModule holds the services, most
 * of them singles that live as long as the Koin container, while a few formatters and delegates
 * are factories built anew on each request. restaurantViewModelModule declares view models whose
 * constructors pull those services from the same container, so both modules must be loaded
 * together, and restaurantModule does this through includes. Many bindings are built by separate
 * definition objects, which receive the injection parameters passed to get.
 */
package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.restaurants.data.DeliveryFeeService
import ca.lorsazo.customer.features.restaurants.data.DeliveryFeeServiceImpl
import ca.lorsazo.customer.features.restaurants.data.Formatter
import ca.lorsazo.customer.features.restaurants.data.PlatformFormatter
import ca.lorsazo.customer.features.restaurants.data.RestaurantCacheService
import ca.lorsazo.customer.features.restaurants.data.RestaurantCacheServiceImpl
import ca.lorsazo.customer.features.restaurants.data.RestaurantFormatter
import ca.lorsazo.customer.features.restaurants.data.RestaurantFormatterImpl
import ca.lorsazo.customer.features.restaurants.data.RestaurantListService
import ca.lorsazo.customer.features.restaurants.data.RestaurantListServiceImpl
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.restaurants.data.RestaurantServiceImpl
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingServiceImpl
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatterImpl
import ca.lorsazo.customer.features.restaurants.data.RfoAndroidService
import ca.lorsazo.customer.features.restaurants.data.network.CategoriesApi
import ca.lorsazo.customer.features.restaurants.data.network.repositories.CategoriesRepository
import ca.lorsazo.customer.features.restaurants.data.network.repositories.ICategoriesRepository
import ca.lorsazo.customer.features.restaurants.performance.IRestaurantPerformanceTracerDelegate
import ca.lorsazo.customer.features.search.data.formatter.RestaurantSearchFormatter
import ca.lorsazo.customer.features.search.data.service.RestaurantSearchService
import ca.lorsazo.customer.features.search.data.service.RestaurantSearchServiceImpl
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.network.GatewayRestaurant
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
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

/**
 * Primary module to provide the needed services for fetching, formatting and configuring Restaurant data.
 */
internal val restaurantDataModule = module {
    // Each binding of this form hands the injection parameters, it, to the definition object's
    // invoke. Because it is a single, the first request builds the instance and every later
    // request reuses it.
    single<GatewayRestaurant> { with(GatewayRestaurantDefinition) { invoke(it) } }
    single<RfoAndroidService> { with(RfoAndroidServiceDefinition) { invoke(it) } }
    single<CategoriesApi> { with(CategoriesApiDefinition) { invoke(it) } }
    // Registers CategoriesRepository under its own type and also under ICategoriesRepository, so a
    // caller asking for either type gets the same instance.
    singleOf(::CategoriesRepository) bind ICategoriesRepository::class

    single<RestaurantSearchFormatter> { with(RestaurantSearchFormatterDefinition) { invoke(it) } }

    // Each unqualified get is resolved from the type of the constructor parameter at that
    // position, so adding, removing or reordering constructor parameters needs a matching change
    // here.
    single<RestaurantListService> { RestaurantListServiceImpl(get(), get()) }

    // All eight dependencies are resolved by type alone, so two parameters of the same type would
    // both receive the same binding.
    single<RestaurantTileFormatter> {
        RestaurantTileFormatterImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // The first two arguments use named qualifiers, so they must stay in the positions of the
    // parameters that expect the main-thread binding and the application-wide disposable. Moving a
    // qualified get to another parameter would inject the wrong binding or make resolution fail.
    single<RestaurantService> {
        RestaurantServiceImpl(
            get(Names.androidMain),
            get(Names.applicationDisposable),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // The qualifiers sit at the third and fifth positions, taking the application disposable and
    // the computation binding. The other three arguments are resolved by type.
    single<RestaurantSortingService> { RestaurantSortingServiceImpl(get(), get(), get(Names.applicationDisposable), get(), get(Names.computation)) }

    single<RestaurantCacheService> { with(RestaurantCacheServiceDefinition) { invoke(it) } }

    // Only the fifth argument is qualified, and it takes the same application-wide disposable that
    // the other services use.
    single<RestaurantSearchService> {
        RestaurantSearchServiceImpl(
            get(),
            get(),
            get(),
            get(),
            get(Names.applicationDisposable),
        )
    }

    // Unlike singles, factories create a fresh instance on each injection, so nothing built here
    // is shared between callers.
    factory<PlatformFormatter> { with(PlatformFormatterDefinition) { invoke(it) } }
    factory<Formatter> { with(FormatterDefinition) { invoke(it) } }

    // This is also a factory, so each consumer receives its own DeliveryFeeService.
    factory<DeliveryFeeService> { with(DeliveryFeeServiceDefinition) { invoke(it) } }

    // Each injection gets a new delegate, so traces are not shared.
    factory<IRestaurantPerformanceTracerDelegate> { with(RestaurantPerformanceTracerDelegateDefinition) { invoke(it) } }

    // Registered as a single, unlike the factory formatters above, so every consumer shares one
    // instance.
    single<RestaurantFormatter> { with(RestaurantFormatterDefinition) { invoke(it) } }
}

/**
 * The view models are built by their definitions, registered under their abstract types.
 */
internal val restaurantViewModelModule = module {
    // Each viewModel entry ties a view model type to its definition object. Koin creates the
    // instance through the Android view model store, so one instance per owner survives
    // configuration changes.
    viewModel<RestaurantSortingViewModel>(definition = RestaurantSortingViewModelDefinition)
    viewModel<AllDiscoveryRestaurantsViewModel>(definition = AllDiscoveryRestaurantsViewModelDefinition)
    viewModel<RestaurantsViewModel>(definition = RestaurantsViewModelDefinition)
    viewModel<RestaurantDetailsViewModel>(definition = RestaurantDetailsViewModelDefinition)
    // Registered under the interface IStep3TrampolineViewModel, so callers must request that type
    // rather than the implementation.
    viewModel<IStep3TrampolineViewModel>(definition = Step3TrampolineViewModelDefinition)
    viewModel<RestaurantMenuViewModel>(definition = RestaurantMenuViewModelDefinition)
    // The last argument takes the main-thread binding by name, while the other six are resolved by
    // type.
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
    // Builds CategoriesViewModel from its constructor and also binds it to ICategoriesViewModel.
    viewModelOf(::CategoriesViewModel) bind ICategoriesViewModel::class
}

/**
 * This is the only public module here, and loading it loads both internal modules.
 */
val restaurantModule = module {
    includes(restaurantDataModule, restaurantViewModelModule)
}
