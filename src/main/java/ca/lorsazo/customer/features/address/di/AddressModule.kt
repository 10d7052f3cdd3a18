/*
 * Wires the address feature into Koin. addressDataModule registers shared singletons for user
 * location, device location, address preferences and geocoding. addressViewModelModule registers
 * three screens' view models, which pull those singletons and other bindings by type.
 * addressModule includes both, so loading it brings in the whole set. Moshi adapters are
 * registered apart from Koin, through addressAdapters, which a caller applies to its own
 * Moshi.Builder. Koin resolves get() calls only when a definition is first requested, so a missing
 * binding fails at that moment rather than when the modules are loaded.
 */
package ca.lorsazo.customer.features.address.di

import ca.lorsazo.customer.address.api.network.GeocodeV3Network
import ca.lorsazo.customer.address.api.network.IGeocodeNetworkProvider
import ca.lorsazo.customer.address.data.model.AddressEntryJsonAdapter
import ca.lorsazo.customer.address.data.model.AddressJsonAdapter
import ca.lorsazo.customer.address.data.model.DistanceJsonAdapter
import ca.lorsazo.customer.address.data.model.GeocodeJsonAdapter
import ca.lorsazo.customer.address.data.model.LocationJsonAdapter
import ca.lorsazo.customer.address.data.model.UserAddressJsonAdapter
import ca.lorsazo.customer.address.network.GeocodeNetworkProvider
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.extras.utilities.location.Locations
import ca.lorsazo.customer.extras.utilities.location.LocationsImpl
import ca.lorsazo.customer.features.address.data.preferences.AddressPreferences
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModel
import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesViewModel
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesViewModelImpl
import ca.lorsazo.customer.features.address.ui.sharelocation.ShareLocationOptInViewModel
import ca.lorsazo.customer.features.address.ui.sharelocation.ShareLocationOptInViewModelImpl
import ca.lorsazo.customer.features.location.UserLocationService
import ca.lorsazo.customer.features.location.UserLocationServiceImpl
import com.squareup.moshi.Moshi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import org.koin.core.qualifier.named

/**
 * Each single is built once per Koin container, on first request, and that one instance is handed
 * to every later consumer.
 */
internal val addressDataModule = module {
    single<UserLocationService> {
        UserLocationServiceImpl(
            preferences = get(),
            permissions = get(),
            userService = get(),
            remoteConfigService = get(),
        )
    }
    // The two schedulers share a type and differ only by qualifier. Both Names.IO and
    // Names.androidMain must be bound elsewhere, or resolving Locations fails.
    single<Locations> {
        LocationsImpl(
            activityProvider = get(),
            permissions = get(),
            network = get(),
            clock = get(),
            preferences = get(),
            remoteConfigService = get(),
            analytics = get(),
            schedulerIO = get(Names.IO),
            schedulerMain = get(Names.androidMain),
        )
    }
    single<IAddressPreferences> {
        AddressPreferences(
            orderManager = get(),
            scheduler = get(qualifier = Names.IO),
            skipApi = get(),
        )
    }
    // Retrofit is looked up by the "LegacyWithoutAuthApi" name rather than by type alone, so
    // geocode calls use that particular Retrofit instance. Because the provider is a single,
    // create() builds the GeocodeV3Network proxy only once.
    single<IGeocodeNetworkProvider> {
        GeocodeNetworkProvider(
            geocodeV3Network = get<Retrofit>(named("LegacyWithoutAuthApi"))
                .create(GeocodeV3Network::class.java)
        )
    }
}

/**
 * Each viewModel definition gives one instance per ViewModelStore owner, and that instance
 * survives configuration changes.
 */
internal val addressViewModelModule = module {
    viewModel<ShareLocationOptInViewModel> {
        ShareLocationOptInViewModelImpl(
            permissions = get(),
            scheduler = get(qualifier = Names.androidMain)
        )
    }

    // The two Booleans are taken from the caller's parameters by position. The caller must pass
    // them as startedForResult, then popBackOnSuccess. Swapping them still
    // compiles and resolves, but it silently inverts both behaviours.
    viewModel<AddressSelectionViewModel> { (startedForResult: Boolean, popBackOnSuccess: Boolean) ->
        AddressSelectionViewModelImpl(
            resources = get(),
            permissions = get(),
            locations = get(),
            authentication = get(),
            orderManager = get(),
            preferences = get(),
            scheduler = get(qualifier = Names.androidMain),
            startedForResult = startedForResult,
            popBackOnSuccess = popBackOnSuccess,
        )
    }

    // The params object is the first positional value in the caller's parameters. It must be a
    // SavedAddressesParams, or the destructuring cast fails when the view model is resolved.
    viewModel<SavedAddressesViewModel> { (savedAddressesParams: SavedAddressesParams) ->
        SavedAddressesViewModelImpl(
            authentication = get(),
            preferences = get(),
            resources = get(),
            network = get(),
            orderManager = get(),
            scheduler = get(qualifier = Names.androidMain),
            params = savedAddressesParams,
        )
    }
}

/**
 * This is a plain function value, not a Koin definition. A caller invokes it on its builder before
 * build(). Adapters added here are consulted in the order added, ahead of Moshi's built-in
 * adapters.
 */
val addressAdapters: (Moshi.Builder) -> Unit = { moshiBuilder: Moshi.Builder ->
    moshiBuilder.add(AddressEntryJsonAdapter)
    moshiBuilder.add(AddressJsonAdapter)
    moshiBuilder.add(DistanceJsonAdapter)
    moshiBuilder.add(GeocodeJsonAdapter)
    moshiBuilder.add(LocationJsonAdapter)
    moshiBuilder.add(UserAddressJsonAdapter)
}

/**
 * Loading this one module registers every definition from both included modules.
 */
val addressModule = module {
    includes(addressDataModule, addressViewModelModule)
}
