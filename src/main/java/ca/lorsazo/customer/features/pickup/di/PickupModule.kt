/*
 * Registers the pickup feature's dependencies with Koin: a preferences store built on shared
 * preferences, and two view models whose collaborators are resolved from the graph. The two
 * private modules are reachable only through pickupModule, which includes both, so that is the
 * module to load.
 */
package ca.lorsazo.customer.features.pickup.di

import android.content.SharedPreferences
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.permissions.notifications.data.Permissions
import ca.lorsazo.customer.features.pickup.data.IPickupPreferences
import ca.lorsazo.customer.features.pickup.data.PickupPreferences
import ca.lorsazo.customer.features.pickup.ui.PickupMapViewModel
import ca.lorsazo.customer.features.pickup.ui.PickupMapViewModelImpl
import ca.lorsazo.customer.features.pickup.ui.RestaurantListDialogViewModel
import ca.lorsazo.customer.features.pickup.ui.RestaurantListDialogViewModelImpl
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.services.network.Downloader
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private val pickupDataModule = module {
    // factory gives each injection point a new PickupPreferences. get(Names.IO) resolves the
    // definition registered under that qualifier, so one must exist or resolution fails on first
    // request.
    factory<IPickupPreferences> {
        PickupPreferences(
            get(SharedPreferences::class),
            get(Names.IO)
        )
    }
}
private val pickupViewModelModule = module {
    // viewModel ties each instance to its owner's ViewModel lifecycle, so it survives
    // configuration changes instead of being rebuilt on every lookup.
    viewModel<RestaurantListDialogViewModel> {
        RestaurantListDialogViewModelImpl(
            get(Resources::class),
            get(RestaurantTileFormatter::class),
            get(Names.androidMain)
        )
    }
    viewModel<PickupMapViewModel> {
        // Arguments are resolved by type in constructor order, with the Names.androidMain
        // qualifier last, as in the dialog view model.
        PickupMapViewModelImpl(
            get(OrderManager::class),
            get(Preferences::class),
            get(RestaurantService::class),
            get(RestaurantSortingService::class),
            get(Permissions::class),
            get(Formatter::class),
            get(Resources::class),
            get(RestaurantTileFormatter::class),
            get(Downloader::class),
            get(Names.androidMain)
        )
    }
}
val pickupModule = module {
    includes(
        pickupDataModule,
        pickupViewModelModule
    )
}
