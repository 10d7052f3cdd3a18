/*
 * Builds CreditCardViewModelImpl for Koin from four unqualified scope lookups, each typed by its
 * constructor parameter, plus the Names.androidMain qualified binding. Injection parameters are
 * not read.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.checkout.CreditCardViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreditCardViewModelDefinition : (Scope, DefinitionParameters) -> CreditCardViewModelImpl {
    override fun invoke(scope: Scope, it: DefinitionParameters): CreditCardViewModelImpl {
        return CreditCardViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(Names.androidMain),
        )
    }
}
