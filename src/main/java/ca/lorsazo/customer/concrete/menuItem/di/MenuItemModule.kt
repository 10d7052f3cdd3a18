/*
 * Wires the menu-item feature into Koin: data, domain and view bindings live in three private
 * modules that menuItemDataModule combines. Retrofit builds the network service, and the
 * repository is a singleton over it. Mappers and use cases are factories, so each lookup gets a
 * new instance. The view models and MainItemAdapter get IMenuDataManager through
 * getMenuDataScope(), so anything resolved in the same scope shares one manager instance.
 */
package ca.lorsazo.customer.concrete.menuItem.di

import ca.lorsazo.customer.cart.api.domain.usecase.ICartBFFAddItemToCartUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.ICartBFFCreateUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.ICartUpdateItemUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.ICheckCartWipeRequiredUseCase
import ca.lorsazo.customer.concrete.menuItem.delegate.IMenuItemAnalyticsDelegate
import ca.lorsazo.customer.concrete.menuItem.data.mapper.ItemSummaryResponseMenuItemDtoMapper
import ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary.BannerResponseAdapter
import ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary.BannerTypeResponse
import ca.lorsazo.customer.concrete.menuItem.data.networking.IMenuItemNetwork
import ca.lorsazo.customer.concrete.menuItem.data.repository.MenuItemRepository
import ca.lorsazo.customer.concrete.menuItem.delegate.IMenuItemDelegate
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
import ca.lorsazo.customer.network.utils.NullableEnumMoshiConverter
import com.squareup.moshi.Moshi
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Applied to a Moshi.Builder by whoever builds the JSON parser. It registers BannerResponseAdapter
 * and a converter for BannerTypeResponse with UNKNOWN as the fallback constant. It must run before
 * build() for banner fields to use these adapters.
 */
val menuItemAdapter: (Moshi.Builder) -> Unit = {
    it.add(BannerResponseAdapter)
    it.add(
        BannerTypeResponse::class.java,
        NullableEnumMoshiConverter.create(BannerTypeResponse::class.java, BannerTypeResponse.UNKNOWN)
    )
}

private val dataModule =
    module {
        // A factory binding, so every consumer gets a new mapper and no mapper state is shared.
        factory {
            ItemSummaryResponseMenuItemDtoMapper()
        }

        // A single binding, so every consumer of IMenuItemRepository shares one repository and one
        // network proxy for the life of the Koin application. The second get() resolves by the
        // constructor's parameter type.
        single<IMenuItemRepository> {
            MenuItemRepository(
                // Retrofit instance registered under this qualifier
                get<Retrofit>(named("C94C2F75-4ABA-4D13-B50C-F5F516F75637")).create(
                    IMenuItemNetwork::class.java
                ),
                get()
            )
        }
    }

private val domainModule =
    module {
        // Both UI mappers are factories, so view models and use cases each receive their own copy.
        factory {
            MenuItemCategoryMenuItemDtoMapper()
        }
        factory {
            ItemSummaryMenuItemDtoMapper()
        }
        factory {
            MenuItemCategoryUseCase(
                get(),
                get()
            )
        }
        factory {
            FetchItemSummaryUseCase(get())
        }
    }

private val viewModule =
    module {
        // Scoped rather than single, so a manager lives only as long as its scope instance and a
        // new scope starts with a new manager.
        scope(StringQualifier("MENU_DATA_MANAGER")) {
            scoped<IMenuDataManager> { MenuDataManager() }
        }
        // The adapter reads the same scoped manager as the view models, so it sees the data they
        // store there.
        factory {
            MainItemAdapter(
                getMenuDataScope().get()
            )
        }
        // MenuScreenArguments must be resolvable when this factory runs, or get fails. Each
        // request builds a new view model that reuses the scoped manager.
        factory<IMenuItemCategoriesViewModel> {
            MenuItemCategoriesViewModel(
                get<MenuScreenArguments>(),
                get<IMenuItemDelegate>(),
                get<FetchItemSummaryUseCase>(),
                get<ItemSummaryMenuItemDtoMapper>(),
                getMenuDataScope().get<IMenuDataManager>(),
                get<ICartBFFCreateUseCase>(),
                get<ICartBFFAddItemToCartUseCase>(),
                get<ICartUpdateItemUseCase>(),
                get<ICheckCartWipeRequiredUseCase>(),
                get<IMenuItemAnalyticsDelegate>()
            )
        }
        // SubItemScreenArguments must likewise be available at creation.
        factory<ISubItemViewModel> {
            SubItemViewModel(
                get<SubItemScreenArguments>(),
                get<ItemSummaryMenuItemDtoMapper>(),
                getMenuDataScope().get<IMenuDataManager>()
            )
        }
    }

/**
 * Loading this module alone brings in all three private modules.
 */
val menuItemDataModule = module {
    includes(dataModule, domainModule, viewModule)
}
