/*
 * Koin definition that builds a CheckoutVoucherViewModelImpl, resolving all six constructor
 * dependencies from the calling scope; the definition parameters are never read.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.checkout.CheckoutVoucherViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckoutVoucherViewModelDefinition : Function2<Scope, DefinitionParameters, CheckoutVoucherViewModelImpl> {
    /**
     * Five dependencies resolve by type alone, while androidMain uses the Names.androidMain
     * qualifier.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): CheckoutVoucherViewModelImpl = CheckoutVoucherViewModelImpl(
        resources = scope.get(),
        formatter = scope.get(),
        orderManager = scope.get(),
        checkoutPaymentManager = scope.get(),
        network = scope.get(),
        androidMain = scope.get(Names.androidMain)
    )
}
