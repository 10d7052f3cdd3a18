/*
 * Defers building the Koin view model factory for HomeViewModel until it is invoked, so the store
 * owner is resolved only at that point and the result can be handed over as a factory-producing
 * lambda.
 */
package ca.lorsazo.customer.features.home.ui.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class HomeViewModelFactory(
    private val ownerProvider: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    /**
     * Each invoke calls ownerProvider again and builds a new factory; qualifier, parameters and
     * scope pass through unchanged.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        return getViewModelFactory(ownerProvider(), HomeViewModel::class, qualifier, parameters, null, scope)
    }
}
