/*
 * Supplies a lazily built Koin view-model factory for PickupMapViewModel. The owner and parameters
 * are lambdas, so they are evaluated only when the factory is requested.
 */
package ca.lorsazo.customer.features.pickup.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class PickupMapViewModelFactoryProvider(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {

    /**
     * Opt-in is required because getViewModelFactory carries Koin's internal-API marker.
     */
    @OptIn(KoinInternalApi::class)
    public override fun invoke(): ViewModelProvider.Factory = getViewModelFactory(owner(), PickupMapViewModel::class, qualifier, parameters, null, scope)
}
