/*
 * Tells Koin how to build a CheckoutOrderDetailViewModelImpl. It takes no call-site parameters and
 * resolves every dependency from the container.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.checkout.CheckoutOrderDetailViewModelImpl
import org.koin.core.definition.Definition

internal val CheckoutOrderDetailViewModelDefinition:
        Definition<CheckoutOrderDetailViewModelImpl> = {

    CheckoutOrderDetailViewModelImpl(
        formatter = get(),
        orderManager = get(),
        scheduler = get(Names.androidMain)
    )
}
