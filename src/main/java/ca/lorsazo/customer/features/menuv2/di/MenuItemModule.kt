/*
 * Wires the menu feature into Koin through four modules (data, domain, view and delegate), which
 * menuItemModule combines. View models call use cases, the use cases call a repository, and the
 * repository's network service is built from a Retrofit instance bound under a string qualifier.
 * The item adapter and both view models take their data manager from getMenuDataScope() rather
 * than the root scope, so they all share one MenuDataManager while that scope lives. The Moshi
 * builder extension at the top only has an effect once it is applied to a Moshi.Builder.
 */
package ca.lorsazo.customer.features.menuv2.di

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.cart.api.domain.usecase.ICartBFFAddItemToCartUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.ICartBFFCreateUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.ICartUpdateItemUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.ICheckCartWipeRequiredUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.IGetCartMenuItemUseCase
import ca.lorsazo.customer.concrete.menuItem.data.mapper.ItemSummaryResponseMenuItemDtoMapper
import ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary.BannerResponseAdapter
import ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary.BannerTypeResponse
import ca.lorsazo.customer.concrete.menuItem.data.networking.IMenuItemNetwork
import ca.lorsazo.customer.concrete.menuItem.data.repository.MenuItemRepository
import ca.lorsazo.customer.concrete.menuItem.delegate.IMenuItemAnalyticsDelegate
import ca.lorsazo.customer.concrete.menuItem.delegate.IMenuItemDelegate
import ca.lorsazo.customer.concrete.menuItem.di.getMenuDataScope
import ca.lorsazo.customer.concrete.menuItem.domain.repository.IMenuItemRepository
import ca.lorsazo.customer.concrete.menuItem.domain.usecase.FetchItemSummaryUseCase
import ca.lorsazo.customer.concrete.menuItem.domain.usecase.MenuItemCategoryUseCase
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MainItemAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.menu.manager.IMenuDataManager
import ca.lorsazo.customer.concrete.menuItem.ui.menu.manager.MenuDataManager
import ca.lorsazo.customer.concrete.menuItem.ui.menu.mapper.ItemSummaryMenuItemDtoMapper
import ca.lorsazo.customer.concrete.menuItem.ui.menu.mapper.MenuItemCategoryMenuItemDtoMapper
import ca.lorsazo.customer.concrete.menuItem.ui.menu.viewModel.IMenuItemCategoriesViewModel
import ca.lorsazo.customer.concrete.menuItem.ui.menu.viewModel.MenuItemCategoriesViewModel
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenArguments
import ca.lorsazo.customer.concrete.menuItem.ui.model.SubItemScreenArguments
import ca.lorsazo.customer.concrete.menuItem.ui.subitem.viewModel.ISubItemViewModel
import ca.lorsazo.customer.concrete.menuItem.ui.subitem.viewModel.SubItemViewModel
import ca.lorsazo.customer.features.menuv2.delegate.MenuItemAnalyticsDelegate
import ca.lorsazo.customer.features.menuv2.delegate.MenuItemDelegate
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.network.utils.NullableEnumMoshiConverter
import com.squareup.moshi.Moshi
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit
import org.koin.core.qualifier.named

/**
 * Registers the banner adapter and a BannerTypeResponse converter, passing UNKNOWN as the enum
 * value the converter is given for its default.
 */
val menuItemAdapter: Moshi.Builder.() -> Unit = {
    add(BannerResponseAdapter)
    add(BannerTypeResponse::class.java, NullableEnumMoshiConverter.create(BannerTypeResponse::class.java, BannerTypeResponse.UNKNOWN))
}

internal val dataModule = module {
    // As a single, one delegate instance is shared by every injection point; the get-use-case and
    // OrderManager must be defined in other modules, or Koin fails when it resolves this.
    single<IMenuItemDelegate> {
        MenuItemDelegate(
            getCartMenuItemUseCase = get(),
            orderManager = get()
        )
    }
    factory { ItemSummaryResponseMenuItemDtoMapper() }
    // The repository is a single, so the network interface is created from the qualified Retrofit
    // only once; if no Retrofit is bound under that qualifier, resolution throws on first use.
    single<IMenuItemRepository> {
        MenuItemRepository(
            menuItemService = get<Retrofit>(
                qualifier = named("C94C2F75-4ABA-4D13-B50C-F5F516F75637")
            ).create(IMenuItemNetwork::class.java),
            itemSummaryResponseMapper = get()
        )
    }
}

internal val domainModule = module {
    factory { MenuItemCategoryMenuItemDtoMapper() }
    factory { ItemSummaryMenuItemDtoMapper() }
    // A factory, so each injection gets a new use case, while the repository it wraps stays the
    // shared single.
    factory {
        MenuItemCategoryUseCase(
            repository = get(),
            mapper = get()
        )
    }
    factory {
        FetchItemSummaryUseCase(
            repository = get()
        )
    }
}

internal val viewModule = module {
    // The menu data manager is shared by the views opened within the menu data scope
    scope(StringQualifier("MENU_DATA_MANAGER")) {
        scoped<IMenuDataManager> { MenuDataManager() }
    }
    // Taking the manager from the menu data scope gives the adapter the same instance that the
    // view models update.
    factory { MainItemAdapter(dataManager = getMenuDataScope().get()) }
    factory<IMenuItemCategoriesViewModel> {
        // Each get() must find a definition, including the screen arguments and the cart use cases
        // that come from other modules, or creating the view model fails.
        MenuItemCategoriesViewModel(
            menuScreenArguments = get(),
            menuItemDelegate = get(),
            itemSummaryUseCase = get(),
            itemSummaryMapper = get(),
            dataManager = getMenuDataScope().get(),
            cartBFFCreateUseCase = get(),
            cartBFFAddItemToCartUseCase = get(),
            cartUpdateItemUseCase = get(),
            checkCartWipeRequiredUseCase = get(),
            analyticsDelegate = get()
        )
    }
    // Shares the scoped data manager with the categories view model, so both work on one
    // MenuDataManager.
    factory<ISubItemViewModel> {
        SubItemViewModel(
            args = get(),
            subItemMapper = get(),
            dataManager = getMenuDataScope().get()
        )
    }
}

internal val delegate = module {
    // A factory, so a new analytics delegate wrapping the injected Analytics is built for each
    // request.
    factory<IMenuItemAnalyticsDelegate> {
        MenuItemAnalyticsDelegate(
            analytics = get()
        )
    }
}

/**
 * Exposes the four internal modules as a single public module for loading into Koin.
 */
val menuItemModule = module {
    includes(dataModule, domainModule, viewModule, delegate)
}
