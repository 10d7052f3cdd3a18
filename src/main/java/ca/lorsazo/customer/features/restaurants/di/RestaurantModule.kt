package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.restaurants.data.AddressFormatter
import ca.lorsazo.customer.features.restaurants.data.DeliveryFeeService
import ca.lorsazo.customer.features.restaurants.data.DeliveryFeeServiceImpl
import ca.lorsazo.customer.features.restaurants.data.Formatter
import ca.lorsazo.customer.features.restaurants.data.Meta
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
import ca.lorsazo.customer.features.restaurants.data.TimeBasedDatePlatformFormatter
import ca.lorsazo.customer.features.restaurants.data.network.CategoriesApi
import ca.lorsazo.customer.features.restaurants.data.network.repositories.CategoriesRepository
import ca.lorsazo.customer.features.restaurants.data.network.repositories.ICategoriesRepository
import ca.lorsazo.customer.features.restaurants.performance.IRestaurantPerformanceTracerDelegate
import ca.lorsazo.customer.features.restaurants.performance.RestaurantPerformanceTracerDelegateImpl
import ca.lorsazo.customer.features.search.data.formatter.RestaurantSearchFormatter
import ca.lorsazo.customer.features.search.data.service.RestaurantSearchService
import ca.lorsazo.customer.features.search.data.service.RestaurantSearchServiceImpl
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.network.GatewayRestaurant
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.services.network.ServiceGenerator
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
    single<GatewayRestaurant> {
        val network: LegacyNetwork = get()
        ServiceGenerator.createService(network, GatewayRestaurant::class.java)
    }
    single<RfoAndroidService> {
        val network: LegacyNetwork = get()
        ServiceGenerator.createService(network, RfoAndroidService::class.java)
    }
    single<CategoriesApi> {
        val client: OkHttpClient = get()
        val config: RemoteConfigService = get()

        // CategoriesApi gets its own Retrofit on the shared OkHttpClient instead of going through
        // ServiceGenerator and LegacyNetwork. The base URL is read once, when this singleton is
        // first resolved, so later remote config changes don't reach it. Retrofit rejects a base
        // URL whose path doesn't end in "/".
        Retrofit.Builder()
            .client(client)
            .baseUrl(config.baseUrl)
            .addConverterFactory(
                Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
            )
            .build()
            .create(CategoriesApi::class.java)
    }
    // bind exposes the same singleton under ICategoriesRepository; resolving by the interface and
    // the class gives one instance.
    singleOf(::CategoriesRepository) bind ICategoriesRepository::class

    single<RestaurantSearchFormatter> { RestaurantSearchFormatter(get()) }

    single<RestaurantListService> { RestaurantListServiceImpl(get(), get()) }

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

    // Sorting work is handed the computation scheduler and the application-wide disposable, so
    // both must be registered under those names.
    single<RestaurantSortingService> { RestaurantSortingServiceImpl(get(), get(), get(Names.applicationDisposable), get(), get(Names.computation)) }

    single<RestaurantCacheService> { RestaurantCacheServiceImpl(get(), get(), get()) }

    single<RestaurantSearchService> {
        RestaurantSearchServiceImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // Factories build a fresh formatter on every resolution rather than sharing one.
    factory<PlatformFormatter<Meta>> { TimeBasedDatePlatformFormatter<Meta> { "payload" } }
    factory<Formatter<Meta>> { AddressFormatter<Meta>() }

    factory<DeliveryFeeService> { DeliveryFeeServiceImpl(get()) }

    // The caller must supply the third constructor argument through parametersOf; resolving
    // without it fails. Each injection gets a new delegate, so traces are not shared.
    factory<IRestaurantPerformanceTracerDelegate> { params -> RestaurantPerformanceTracerDelegateImpl(get(), get(), params.get()) }

    single<RestaurantFormatter> {
        RestaurantFormatterImpl(
            get(),
            get(),
            get(),
        )
    }
}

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

val restaurantModule = module {
    includes(restaurantDataModule, restaurantViewModelModule)
}
