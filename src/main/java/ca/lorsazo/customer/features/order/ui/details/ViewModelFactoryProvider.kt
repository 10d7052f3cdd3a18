/*
 * Builds a Koin-backed ViewModelProvider.Factory for ReceiptRewardsDetailsViewModel. The store
 * owner comes from a producer that runs only when the factory is requested. The qualifier,
 * parameter producer and scope are handed to getViewModelFactory.
 */
package ca.lorsazo.customer.features.order.ui.details

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ca.lorsazo.customer.components.receipt.ReceiptRewardsDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ViewModelFactoryProvider(
    private val owner: Function0<ViewModelStoreOwner>,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?,
    private val scope: Scope
) : Function0<ViewModelProvider.Factory> {
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): ViewModelProvider.Factory {
        val it = owner
        return getViewModelFactory(
            it.invoke(),
            ReceiptRewardsDetailsViewModel::class,
            qualifier,
            function,
            null,
            scope
        )
    }
}
