/*
 * Builds a Koin ViewModelProvider.Factory for RestaurantDetailsViewModel and resolves the store
 * owner only when invoked. The scope, qualifier and parameter definition given at construction
 * pass through unchanged. The factory therefore draws its definitions from that scope.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Provider for RestaurantDetailsViewModel factory
 */
class RestaurantDetailsViewModelFactoryProvider(
    private val owner: Function0<ViewModelStoreOwner>,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
    private val scope: Scope
) : Function0<ViewModelProvider.Factory> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        // Each invocation builds a new factory and calls owner() again, rather than capturing the
        // owner at construction.
        return getViewModelFactory(
            owner(),
            RestaurantDetailsViewModel::class,
            qualifier,
            parameters,
            null,
            scope
        )
    }
}
