/*
 * Builds a Koin-backed ViewModelProvider.Factory for IFavouritesViewModel when invoked. The owner
 * is a producer, so it is resolved late rather than at construction. The qualifier, parameters and
 * scope given at construction flow straight into the factory.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class FavouritesViewModelFactoryProvider(
    private val owner: Function0<ViewModelStoreOwner>,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
    private val scope: Scope
) : Function0<ViewModelProvider.Factory> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        // owner() is evaluated on every invocation, so each factory is tied to whatever store
        // owner the producer returns at that moment.
        return getViewModelFactory(owner(), IFavouritesViewModel::class, qualifier, parameters, null, scope)
    }
}
