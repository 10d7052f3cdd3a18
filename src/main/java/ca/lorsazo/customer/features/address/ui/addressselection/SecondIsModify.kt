/*
 * True when the pair's second element is MODIFY; the first element, of any type, is ignored.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl.Mode.MODIFY

private object SecondIsModify : (Pair<*, AddressSelectionViewModelImpl.Mode>) -> Boolean {
    override fun invoke(pair: Pair<*, AddressSelectionViewModelImpl.Mode>) = pair.second == MODIFY
}
