/*
 * Wires the favourites feature into Koin: three private modules register the utilities, the
 * repository and preferences, and the two view models, and favouritesModule bundles them so a
 * single load registers everything. Constructor arguments are resolved through get() when each
 * instance is created, so every requested type must be registered in the loaded modules.
 */
package ca.lorsazo.customer.favourites.concrete.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.favourites.api.IFavouriteUtils
import ca.lorsazo.customer.favourites.api.preferences.IFavoritesPreferences
import ca.lorsazo.customer.favourites.api.repository.IFavouritesRepository
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import ca.lorsazo.customer.favourites.api.ui.ViewAllFavouritesViewModel
import ca.lorsazo.customer.favourites.concrete.IFavouriteUtilsImpl
import ca.lorsazo.customer.favourites.concrete.data.network.FavouritesAPI
import ca.lorsazo.customer.favourites.concrete.data.repository.FavouritesRepository
import ca.lorsazo.customer.favourites.concrete.preferences.FavoritesPreferences
import ca.lorsazo.customer.favourites.concrete.ui.FavouriteViewModel
import ca.lorsazo.customer.favourites.concrete.ui.ViewAllFavouritesViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

private val favoritesCommonModule = module {
    single<IFavouriteUtils> { IFavouriteUtilsImpl(get(), get()) }
}

private val favoritesServiceModule = module {
    // The API service is built from the Retrofit instance registered under the GatewayApi
    // qualifier, and being a single it is created once and shared for the container's lifetime.
    single<IFavouritesRepository> { FavouritesRepository(get<Retrofit>(named("GatewayApi")).create(FavouritesAPI::class.java), get()) }
    // factory returns a new preferences object on every lookup instead of a shared one.
    factory<IFavoritesPreferences> { FavoritesPreferences(get()) }
}

private val favoritesViewModelModule = module {
    viewModel<IFavouritesViewModel> { FavouriteViewModel(get()) }
    // The first argument is resolved under the Names.androidMain qualifier rather than by type
    // alone.
    viewModel<ViewAllFavouritesViewModel> { ViewAllFavouritesViewModelImpl(get(Names.androidMain), get()) }
}

/**
 * This is the only public module, so the private modules above are registered only through these
 * includes.
 */
val favouritesModule = module {
    includes(
        favoritesCommonModule,
        favoritesServiceModule,
        favoritesViewModelModule
    )
}
