/*
 * Wires the menu-item feature into Koin, from Retrofit networking and repositories through mappers
 * and use cases to view models and the list adapter. `menuItemModule` bundles the four internal
 * modules, so loading it makes every definition here available. A separate `menuItemAdapter` hook
 * registers the banner JSON adapters on a Moshi builder. `IMenuDataManager` lives only in the
 * `MENU_DATA_MANAGER` scope, so each consumer fetches it through `getMenuDataScope()`.
 */
package ca.lorsazo.customer.features.menuitem.di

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
import ca.lorsazo.customer.concrete.menuItem.ui.subitem.viewModel.ISubItemViewModel
import ca.lorsazo.customer.concrete.menuItem.ui.subitem.viewModel.SubItemViewModel
import ca.lorsazo.customer.features.menuv2.delegate.MenuItemAnalyticsDelegate
import ca.lorsazo.customer.features.menuv2.delegate.MenuItemDelegate
import ca.lorsazo.customer.features.menuv2.remoteconfig.IMenuV2RemoteConfig
import ca.lorsazo.customer.features.menuv2.remoteconfig.MenuV2RemoteConfig
import ca.lorsazo.customer.network.utils.NullableEnumMoshiConverter
import com.squareup.moshi.Moshi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Call this on a Moshi.Builder before `build()`; only instances built afterwards get the banner
 * adapters.
 */
val menuItemAdapter: (Moshi.Builder) -> Unit = { moshiBuilder ->
    moshiBuilder.add(BannerResponseAdapter)
    // Unknown banner types fall back to UNKNOWN instead of failing to parse
    moshiBuilder.add(
        BannerTypeResponse::class.java,
        NullableEnumMoshiConverter.create(BannerTypeResponse::class.java, BannerTypeResponse.UNKNOWN)
    )
}

/**
 * A `single` is created once per Koin application and reused; a `factoryOf` definition builds a
 * new mapper on every request, with constructor arguments resolved by type.
 */
internal val dataModule = module {

    single<IMenuV2RemoteConfig> { MenuV2RemoteConfig(get()) }

    single<IMenuItemDelegate> { MenuItemDelegate(get(), get()) }

    factoryOf(::ItemSummaryResponseMenuItemDtoMapper)

    // Being a `single`, the Retrofit network interface is created once and shared with every
    // repository consumer.
    single<IMenuItemRepository> {
        // Retrofit instance registered under this qualifier
        val network = get<Retrofit>(named("C94C2F75-4ABA-4D13-B50C-F5F516F75637"))
            .create(IMenuItemNetwork::class.java)
        MenuItemRepository(network, get())
    }

}

internal val domainModule = module {
    factoryOf(::MenuItemCategoryMenuItemDtoMapper)

    factoryOf(::ItemSummaryMenuItemDtoMapper)

    factoryOf(::MenuItemCategoryUseCase)

    factoryOf(::FetchItemSummaryUseCase)
}
internal val viewModule = module {
    // `MenuDataManager` is declared only inside this named scope, so a plain `get()` from the root
    // scope cannot resolve `IMenuDataManager`.
    scope(named("MENU_DATA_MANAGER")) {
        scoped<IMenuDataManager> {
            MenuDataManager()
        }
    }

    // A fresh adapter is built each time, taking its manager from the menu data scope rather than
    // the root.
    factory { MainItemAdapter(getMenuDataScope().get()) }

    // Each `get()` is resolved from the matching constructor parameter type; the fifth argument
    // must stay the scoped lookup because the manager is absent from the root.
    viewModel<IMenuItemCategoriesViewModel> {
        MenuItemCategoriesViewModel(
            get(),
            get(),
            get(),
            get(),
            getMenuDataScope().get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel<ISubItemViewModel> {
        SubItemViewModel(get(), get(), getMenuDataScope().get())
    }

}

/**
 * A new analytics delegate is built on every injection.
 */
internal val delegate = module {
    factory<IMenuItemAnalyticsDelegate> { MenuItemAnalyticsDelegate(get()) }
}

/**
 * Including these modules means the host app only needs to load this one module.
 */
val menuItemModule = module {
    includes(dataModule, domainModule, viewModule, delegate )
}
