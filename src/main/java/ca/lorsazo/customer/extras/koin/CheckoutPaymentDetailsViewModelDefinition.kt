/*
 * Builds CheckoutPaymentDetailsViewModelImpl for Koin. The first three constructor arguments are
 * resolved from the scope by type, and the fourth comes from the binding qualified by
 * Names.androidMain. No injection parameters are read.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.checkout.CheckoutPaymentDetailsViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckoutPaymentDetailsViewModelDefinition : (Scope, DefinitionParameters) -> CheckoutPaymentDetailsViewModelImpl {
    override fun invoke(scope: Scope, it: DefinitionParameters): CheckoutPaymentDetailsViewModelImpl {
        return CheckoutPaymentDetailsViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(Names.androidMain),
        )
    }
}
