/*
 * Lazily builds the Koin factory for view models of type IRewardsViewModel, the interface rather
 * than a concrete class, calling ownerProvider only when invoked.
 */
package ca.lorsazo.customer.features.home.ui.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ca.lorsazo.customer.features.rewards.ui.IRewardsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SharedRewardsViewModelFactory(
    private val ownerProvider: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    /**
     * Nothing is cached: every invoke re-resolves the owner and returns a fresh factory, so the
     * owner must be obtainable at that moment.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        return getViewModelFactory(ownerProvider(), IRewardsViewModel::class, qualifier, parameters, null, scope)
    }
}
