/*
 * Tests a Mode against EDIT, returning true for EDIT and false for every other Mode value.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl.Mode
import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl.Mode.EDIT

private object IsEdit : (Mode) -> Boolean {
    override fun invoke(it: Mode) = it == EDIT
}
