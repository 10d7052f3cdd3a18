/*
 * Builds a VoucherDialogViewModelImpl for Koin with no call-site parameters. Validator, network,
 * orderManager and resources resolve by type, and the scheduler resolves by the Names.androidMain
 * qualifier.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.checkout.VoucherDialogViewModelImpl
import org.koin.core.definition.Definition

internal val VoucherDialogViewModelDefinition:
        Definition<VoucherDialogViewModelImpl> = {

    VoucherDialogViewModelImpl(
        validator = get(),
        network = get(),
        orderManager = get(),
        resources = get(),
        scheduler = get(Names.androidMain)
    )
}
