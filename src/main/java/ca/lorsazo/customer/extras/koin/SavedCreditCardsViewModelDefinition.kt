/*
 * Builds the saved-credit-cards view model for Koin from four scope lookups plus a caller-supplied
 * parameters object.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.SavedCreditCardsParams
import ca.lorsazo.customer.view.SavedCreditCardsViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SavedCreditCardsViewModelDefinition : Function2<Scope, DefinitionParameters, SavedCreditCardsViewModelImpl> {
    override fun invoke(scope: Scope, it: DefinitionParameters): SavedCreditCardsViewModelImpl {
        // Callers must pass a SavedCreditCardsParams as the first injection parameter when
        // requesting this view model.
        val params: SavedCreditCardsParams = it.component1()
        // The qualified Names.androidMain lookup sits third, not last, so it must stay matched to
        // that constructor position.
        return SavedCreditCardsViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(Names.androidMain),
            scope.get(),
            params
        )
    }
}
