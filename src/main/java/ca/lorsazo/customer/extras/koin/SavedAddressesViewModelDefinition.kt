/*
 * Builds the saved-addresses view model for Koin by combining six scope lookups with a
 * caller-supplied parameters object.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.SavedAddressesParams
import ca.lorsazo.customer.view.SavedAddressesViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SavedAddressesViewModelDefinition : Function2<Scope, DefinitionParameters, SavedAddressesViewModelImpl> {
    override fun invoke(scope: Scope, it: DefinitionParameters): SavedAddressesViewModelImpl {
        // Callers must pass a SavedAddressesParams as the first injection parameter when
        // requesting this view model.
        val params: SavedAddressesParams = it.component1()
        // Five dependencies resolve by type, the sixth uses the Names.androidMain qualifier, and
        // the caller's params come last.
        return SavedAddressesViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(Names.androidMain),
            params
        )
    }
}
