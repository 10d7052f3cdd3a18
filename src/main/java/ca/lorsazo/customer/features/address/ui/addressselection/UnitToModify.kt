/*
 * Returns MODIFY for the Unit input, so each Unit event maps to the same Mode.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl.Mode
import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl.Mode.MODIFY

private object UnitToModify : (Unit) -> Mode {
    override fun invoke(it: Unit) = MODIFY
}
