/*
 * Registers the favourites dependencies with Koin in two internal modules, one for data bindings
 * and one for view models, which favouritesModule combines through includes. The view model
 * bindings resolve the repository from the data module. Preferences, RemoteConfigService, a
 * Retrofit qualified "GatewayApi", IFavouritesParamsProvider, SharedPreferences, a Scheduler
 * qualified Names.androidMain and Analytics must be registered in the same Koin application before
 * these bindings are first resolved.
 */
package ca.lorsazo.customer.features.favourites.di

import android.content.SharedPreferences
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.favourites.api.IFavouriteUtils
import ca.lorsazo.customer.favourites.api.preferences.IFavoritesPreferences
import ca.lorsazo.customer.favourites.api.repository.IFavouritesRepository
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import ca.lorsazo.customer.favourites.api.ui.ViewAllFavouritesViewModel
import ca.lorsazo.customer.favourites.api.usecase.IFavouritesParamsProvider
import ca.lorsazo.customer.favourites.concrete.IFavouriteUtilsImpl
import ca.lorsazo.customer.favourites.concrete.data.network.FavouritesAPI
import ca.lorsazo.customer.favourites.concrete.data.repository.FavouritesRepository
import ca.lorsazo.customer.favourites.concrete.preferences.FavoritesPreferences
import ca.lorsazo.customer.favourites.concrete.ui.FavouriteViewModel
import ca.lorsazo.customer.favourites.concrete.ui.ViewAllFavouritesViewModelImpl
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.remote.config.RemoteConfigService
import io.reactivex.Scheduler
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import org.koin.core.qualifier.named

/*============================== Data ==============================*/

/**
 * Module of favourites related data providing dependencies.
 */
internal val favoritesDataModule = module {
    // As a single, the utils object is built on first request and then shared by every consumer in
    // the container.
    single<IFavouriteUtils> {
        IFavouriteUtilsImpl(
            preferences = get<Preferences>(),
            remoteConfigService = get<RemoteConfigService>()
        )
    }

    // Resolves the Retrofit qualified "GatewayApi", not an unqualified one, and creates the API
    // proxy once, because the repository is a single.
    single<IFavouritesRepository> {
        FavouritesRepository(
            favouritesApi = get<Retrofit>(named("GatewayApi")).create(FavouritesAPI::class.java),
            favouritesParamsProvider = get<IFavouritesParamsProvider>(),
        )
    }

    // As a factory, each request builds a new wrapper around the resolved SharedPreferences.
    factory<IFavoritesPreferences> {
        FavoritesPreferences(
            sharedPreferences = get<SharedPreferences>()
        )
    }
}

/*============================== ViewModels ==============================*/

/**
 * Module of favourites related view models providing dependencies.
 */
internal val favoritesViewModelModule = module {
    // Each injection gets its own view model, but every one receives the same single repository.
    factory<IFavouritesViewModel> {
        FavouriteViewModel(
            favouritesRepository = get<IFavouritesRepository>(),
        )
    }

    // The Scheduler is looked up by the Names.androidMain qualifier, so an unqualified Scheduler
    // binding would not satisfy it.
    factory<ViewAllFavouritesViewModel> {
        ViewAllFavouritesViewModelImpl(
            scheduler = get<Scheduler>(Names.androidMain),
            analytics = get<Analytics>()
    )
    }
}

/*============================== EntryPoint ==============================*/
/**
 * The same module on every read, which holds both the data and view model bindings.
 */
val favouritesModule =
    module { includes(favoritesDataModule, favoritesViewModelModule) }
