/*
 * Builds, on each call, a Koin ViewModel factory for OrderHistorySearchBarViewModel from the owner
 * producer, qualifier, parameter source and scope given at construction.
 */
package ca.lorsazo.customer.features.order.ui.history

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SearchBarViewModelFactory(private val owner: () -> ViewModelStoreOwner,
                                private val qualifier: Qualifier?,
                                private val parameters: (() -> ParametersHolder)?,
                                private val scope: Scope) : Function0<ViewModelProvider.Factory> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        // owner() is evaluated on every invoke rather than at construction, so a producer
        // returning a different owner yields a factory for that owner.
        return getViewModelFactory(
            owner(),
            OrderHistorySearchBarViewModel::class,
            qualifier,
            parameters,
            null,
            scope
        )
    }
}
