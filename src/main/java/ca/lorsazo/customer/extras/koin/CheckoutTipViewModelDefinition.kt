/*
 * Builds CheckoutTipViewModelImpl for Koin. Each unqualified get() resolves by the constructor
 * parameter type at its position, and the last argument comes from the binding qualified by
 * Names.androidMain.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.checkout.CheckoutTipViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckoutTipViewModelDefinition : (Scope, DefinitionParameters) -> CheckoutTipViewModelImpl {
    override fun invoke(scope: Scope, it: DefinitionParameters): CheckoutTipViewModelImpl {
        return CheckoutTipViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(Names.androidMain),
        )
    }
}
