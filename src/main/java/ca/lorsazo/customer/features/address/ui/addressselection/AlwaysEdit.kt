/*
 * Maps any pair to Mode EDIT, whatever it contains; the input is ignored entirely.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl.Mode.EDIT

private object AlwaysEdit : (Pair<*, *>) -> AddressSelectionViewModelImpl.Mode {
    override fun invoke(it: Pair<*, *>) = EDIT
}
