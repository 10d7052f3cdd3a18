/*
 * Builds a Koin-backed ViewModelProvider.Factory for IFavouritesViewModel on demand, so the
 * factory can be handed to a lazy view model delegate. The factory resolves the model within the
 * given scope, with the stored qualifier and parameter supplier and no saved state.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class FavouritesViewModelFactoryProvider(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : Function0<ViewModelProvider.Factory> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        // The owner lambda is called only here, so the owner need not be ready when this provider
        // is built; state is null, so no saved-state handle is supplied.
        return getViewModelFactory(
            owner = owner(),
            clazz = IFavouritesViewModel::class,
            qualifier = qualifier,
            parameters = parameters,
            state = null,
            scope = scope
        )
    }
}
