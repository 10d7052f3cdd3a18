/*
 * Maps the favourites API's IFavouritesParamsProvider interface to the feature-level
 * FavouritesParamsProvider, constructed with no arguments and no lookups from the scope.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.favourites.api.usecase.IFavouritesParamsProvider
import ca.lorsazo.customer.features.favourites.provider.FavouritesParamsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FavouritesParamsProviderDefinition: (Scope, ParametersHolder) -> IFavouritesParamsProvider = { _: Scope, _: ParametersHolder ->
    FavouritesParamsProvider()
}
