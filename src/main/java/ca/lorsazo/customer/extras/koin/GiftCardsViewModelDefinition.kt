/*
 * Builds GiftCardsViewModelImpl for Koin from six unqualified scope lookups and one
 * Names.androidMain qualified lookup, reading no injection parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.GiftCardsViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GiftCardsViewModelDefinition : (Scope, DefinitionParameters) -> GiftCardsViewModelImpl {
    override fun invoke(scope: Scope, it: DefinitionParameters): GiftCardsViewModelImpl {
        // Only the qualified argument depends on its position; each unqualified lookup takes its
        // type from the matching constructor parameter.
        return GiftCardsViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(Names.androidMain),
        )
    }
}
