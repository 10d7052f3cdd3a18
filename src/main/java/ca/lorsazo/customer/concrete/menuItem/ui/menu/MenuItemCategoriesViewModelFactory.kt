/*
 * Builds a Koin ViewModelProvider.Factory for IMenuItemCategoriesViewModel when invoked. The
 * factory draws on the given Koin scope and passes the stored qualifier and parameters along.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ca.lorsazo.customer.concrete.menuItem.ui.menu.viewModel.IMenuItemCategoriesViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * The owner is held as a producer, so the view model store owner is looked up only when the
 * factory is built.
 */
class MenuItemCategoriesViewModelFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
    private val koinScope: Scope
) : () -> ViewModelProvider.Factory {
    /**
     * The opt-in is needed because getViewModelFactory is marked as internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory =
        getViewModelFactory(
            owner(),
            IMenuItemCategoriesViewModel::class,
            qualifier,
            parameters,
            null,
            koinScope
        )
}
