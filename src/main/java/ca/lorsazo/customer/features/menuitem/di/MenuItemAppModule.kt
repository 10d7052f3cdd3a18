/*
 * Registers the Koin bindings for the menu item feature. The remote config and the item delegate
 * are single shared instances. The details view model is built fresh for each screen from its item
 * parameters. Including menuItemDataModule means loading this module also loads that module's
 * bindings.
 */
package ca.lorsazo.customer.features.menuitem.di

import ca.lorsazo.customer.cart.api.domain.usecase.IGetCartMenuItemUseCase
import ca.lorsazo.customer.concrete.menuItem.delegate.IMenuItemDelegate
import ca.lorsazo.customer.concrete.menuItem.di.menuItemDataModule
import ca.lorsazo.customer.features.menuv2.delegate.MenuItemDelegate
import ca.lorsazo.customer.features.menuv2.remoteconfig.IMenuV2RemoteConfig
import ca.lorsazo.customer.features.menuv2.remoteconfig.MenuV2RemoteConfig
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.menuitem.ui.MenuItemDetailsViewModel
import ca.lorsazo.customer.features.menuitem.ui.MenuItemDetailsViewModelImpl
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams
import common.services.config.FeatureConfigService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val menuItemAppModule = module {
    // Koin resolves FeatureConfigService on first request and keeps the one MenuV2RemoteConfig for
    // every later request.
    single <IMenuV2RemoteConfig> { MenuV2RemoteConfig(get<FeatureConfigService>()) }
    // The cart use case and the OrderManager must both be bound somewhere in the graph, or
    // resolving this delegate fails.
    single<IMenuItemDelegate> { MenuItemDelegate(get<IGetCartMenuItemUseCase>(), get<OrderManager>()) }
    // The item's params come from the screen's arguments (parametersOf), the rest from the graph.
    viewModel<MenuItemDetailsViewModel> { (params: MenuItemParams) -> MenuItemDetailsViewModelImpl(get(), get(), get(), get(Names.androidMain), params) }

    includes(menuItemDataModule)
}
