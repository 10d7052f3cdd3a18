/*
 * Builds a Koin ViewModelProvider.Factory for OrderTrackerAndroidViewModel, passing the stored
 * qualifier, parameters and scope. The owner is requested from its supplier anew on each invoke.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class OrderTrackerViewModelFactoryProvider(
    private val owner: () -> Any,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {

    /**
     * The owner supplier must return a ViewModelStoreOwner; anything else makes the cast throw
     * ClassCastException when this runs.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory =
        getViewModelFactory(
            owner() as ViewModelStoreOwner,
            OrderTrackerAndroidViewModel::class,
            qualifier,
            function,
            null,
            scope
        )
}
