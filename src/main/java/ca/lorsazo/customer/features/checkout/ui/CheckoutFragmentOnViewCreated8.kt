/*
 * Shows an alert with the stub's title and message in the fragment's child fragment manager.
 */
package ca.lorsazo.customer.features.checkout.ui

import ca.lorsazo.customer.features.checkout.ui.stubs.ErrorDialogViewStub
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment

internal class CheckoutFragmentOnViewCreated8(
    private val fragment: CheckoutFragment
) : Function1<ErrorDialogViewStub, Unit> {

    override fun invoke(errorDialogViewStub: ErrorDialogViewStub) {
        AlertDialogFragment.create(
            fragment.childFragmentManager,
            errorDialogViewStub.title,
            errorDialogViewStub.message
        ) {
            // The trailing callback emits Unit through the view model's removeAllVouchersClicked,
            // so the vouchers are removed there and not here.
            fragment.vm.removeAllVouchersClicked.accept(Unit)
        }
    }
}
