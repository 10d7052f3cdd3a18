/*
 * Builds CheckoutPaymentViewModelImpl for Koin from seven scope lookups, each typed by its
 * constructor parameter, plus the caller's CheckoutPaymentParams and the Names.androidMain
 * binding.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.checkout.CheckoutPaymentParams
import ca.lorsazo.customer.view.checkout.CheckoutPaymentViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckoutPaymentViewModelDefinition : (Scope, DefinitionParameters) -> CheckoutPaymentViewModelImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckoutPaymentViewModelImpl {
        // The caller must pass a CheckoutPaymentParams as the first injection parameter, and
        // nothing else is read from the parameters.
        val params = parameters.component1<CheckoutPaymentParams>()

        return CheckoutPaymentViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            params,
            scope.get(Names.androidMain),
        )
    }
}
