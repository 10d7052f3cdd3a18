/*
 * Koin factory that assembles a CheckoutPaymentFooterViewModelImpl, pulling every dependency from
 * the scope it runs in.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.checkout.CheckoutPaymentFooterViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckoutPaymentFooterViewModelDefinition : Function2<Scope, DefinitionParameters, CheckoutPaymentFooterViewModelImpl> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CheckoutPaymentFooterViewModelImpl {
        // Each unqualified get() is matched by the parameter's type. Only the scheduler asks for
        // the Names.androidMain qualifier, which selects that named scheduler binding.
        return CheckoutPaymentFooterViewModelImpl(
            authentication = scope.get(),
            checkoutDetailsService = scope.get(),
            checkoutPaymentManager = scope.get(),
            formatter = scope.get(),
            resources = scope.get(),
            scheduler = scope.get(Names.androidMain)
        )
    }
}
