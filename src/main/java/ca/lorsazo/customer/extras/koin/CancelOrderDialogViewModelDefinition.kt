/*
 * Builds the cancel-order dialog view model for Koin from three scope lookups.
 */
package ca.lorsazo.customer.extras.koin

import com.lorretor.lorsazo_android.viewmodels.CancelOrderDialogViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CancelOrderDialogViewModelDefinition : Function2<Scope, DefinitionParameters, CancelOrderDialogViewModelImpl> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CancelOrderDialogViewModelImpl {
        // The first two arguments resolve by their constructor parameter types, and the third uses
        // the Names.androidMain qualifier, so it must stay aligned with its own parameter.
        return CancelOrderDialogViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(Names.androidMain)
        )
    }
}
