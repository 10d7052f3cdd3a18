/*
 * Builds a CheckoutOrderParamsViewModelImpl for Koin from container dependencies alone.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.checkout.CheckoutOrderParamsViewModelImpl
import org.koin.core.definition.Definition

/**
 * Only the scheduler is looked up under the Names.androidMain qualifier. The other four
 * dependencies resolve by type.
 */
internal val CheckoutOrderParamsViewModelDefinition:
        Definition<CheckoutOrderParamsViewModelImpl> = {

    CheckoutOrderParamsViewModelImpl(
        resources = get(),
        formatter = get(),
        preferences = get(),
        orderManager = get(),
        scheduler = get(Names.androidMain)
    )
}
