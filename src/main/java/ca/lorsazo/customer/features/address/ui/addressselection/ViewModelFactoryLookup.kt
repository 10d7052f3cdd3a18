/*
 * Builds a Koin ViewModelProvider.Factory for AddressSelectionViewModel on demand. The abstract
 * class is used as the lookup key, so Koin must hold a definition bound to that type. The owner is
 * produced only when invoke runs, so no owner is touched at construction. The qualifier, parameter
 * producer and scope are passed through unchanged.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class ViewModelFactoryLookup(private val owner: () -> ViewModelStoreOwner,
                                      private val qualifier: Qualifier?,
                                      private val function: (() -> ParametersHolder)?,
                                      private val scope: Scope?) : Function0<ViewModelProvider.Factory> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        // The null fifth argument is passed as is, with the owner, key and other settings taken
        // from this instance.
        return getViewModelFactory(owner(), AddressSelectionViewModel::class, qualifier, function, null, scope)
    }
}
