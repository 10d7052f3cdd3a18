/*
 * Negates a MODIFY check on the pair's Mode: START or EDIT gives true, and MODIFY gives false.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl.Mode.MODIFY

private object SecondIsNotModify : (Pair<*, AddressSelectionViewModelImpl.Mode>) -> Boolean {
    override fun invoke(pair: Pair<*, AddressSelectionViewModelImpl.Mode>) = pair.second != MODIFY
}
