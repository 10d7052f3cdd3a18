/*
 * Returns true only when the given Mode is MODIFY; START, EDIT and any other Mode give false.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl.Mode
import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl.Mode.MODIFY

private object IsModify : (Mode) -> Boolean {
    override fun invoke(it: Mode) = it == MODIFY
}
