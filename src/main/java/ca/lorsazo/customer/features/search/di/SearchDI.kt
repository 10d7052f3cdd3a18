/*
 * Registers the search feature's Koin bindings, with data-layer services, preferences, formatter
 * and config in one module and view models in another. Both are private and reachable only through
 * the public searchModule that includes them. Each bare get() is resolved by the constructor
 * parameter's type, while get(Names...) selects a named binding, so every requested type must be
 * bound in a module loaded alongside this one.
 */
package ca.lorsazo.customer.features.search.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.restaurantdetails.ui.IAppBarSearchViewModel
import ca.lorsazo.customer.features.restaurantdetails.ui.AppBarSearchViewModel
import ca.lorsazo.customer.features.restaurantdetails.ui.SearchTabBarViewModel
import ca.lorsazo.customer.features.restaurantdetails.ui.SearchTabBarViewModelImpl
import ca.lorsazo.customer.features.restaurants.ui.filter.FilterButtonViewModel
import ca.lorsazo.customer.features.restaurants.ui.filter.FilterButtonViewModelImpl
import ca.lorsazo.customer.features.search.data.config.ISearchRemoteConfigProvider
import ca.lorsazo.customer.features.search.data.config.SearchRemoteConfigProvider
import ca.lorsazo.customer.features.search.data.formatter.ItemSearchFormatter
import ca.lorsazo.customer.features.search.data.formatter.ItemSearchFormatterImpl
import ca.lorsazo.customer.features.search.data.preferences.ISearchPreferences
import ca.lorsazo.customer.features.search.data.preferences.SearchPreferences
import ca.lorsazo.customer.features.search.data.service.ItemSearchService
import ca.lorsazo.customer.features.search.data.service.ItemSearchServiceImpl
import ca.lorsazo.customer.features.search.ui.SearchViewModel
import ca.lorsazo.customer.features.search.ui.SearchViewModelImpl
import ca.lorsazo.customer.features.search.ui.item.ItemSearchViewModel
import ca.lorsazo.customer.features.search.ui.item.ItemSearchViewModelImpl
import org.koin.core.module.Module
import org.koin.dsl.module

private val searchDataModule: Module = module {

    // single keeps one instance for the container's lifetime, so any state it holds is shared by
    // every consumer.
    single<ItemSearchService> { ItemSearchServiceImpl(get(), get()) }

    // factory builds a new SearchPreferences on each injection; its second argument is looked up
    // by the Names.IO qualifier rather than by type alone.
    factory<ISearchPreferences> { SearchPreferences(get(), get(Names.IO)) }
    single<ItemSearchFormatter> {
        ItemSearchFormatterImpl(get(), get(), get())
    }

    factory<ISearchRemoteConfigProvider> { SearchRemoteConfigProvider(get()) }
}

private val searchViewModelModule: Module = module {

    factory<SearchTabBarViewModel> { SearchTabBarViewModelImpl(get(Names.androidMain)) }

    factory<IAppBarSearchViewModel> { AppBarSearchViewModel(get(Names.androidMain)) }

    factory<FilterButtonViewModel> {
        FilterButtonViewModelImpl(get(), get(Names.androidMain))
    }

    // Arguments are passed by position, so the order of the get() calls must follow the
    // constructor's parameter order.
    factory<SearchViewModel> {
        SearchViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(Names.androidMain)
        )
    }

    // restaurantId comes from the caller through parametersOf rather than from the graph, so
    // requesting this view model without that parameter fails at resolution.
    factory<ItemSearchViewModel> { (restaurantId: String) ->
        ItemSearchViewModelImpl(
            restaurantId,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(Names.androidMain)
        )
    }
}

val searchModule: Module = module {
    // Loading searchModule loads both private modules, so callers never reference them directly.
    includes(searchDataModule, searchViewModelModule)
}
