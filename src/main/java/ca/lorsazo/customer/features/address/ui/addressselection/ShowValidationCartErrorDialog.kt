/*
 * Wraps the fragment's showValidationCartErrorDialog as an (Address) -> Unit callback that can be
 * passed where a function is expected.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.address.api.model.Address

internal class ShowValidationCartErrorDialog(private val fragment: AddressSelectionFragment) : (Address) -> Unit {
    override fun invoke(address: Address) {
        fragment.showValidationCartErrorDialog(address)
    }
}
