/*
 * True only when the pair's Boolean is true and its Mode is MODIFY; for example, (true, EDIT)
 * gives false.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl.Mode.MODIFY

private object FirstAndSecondIsModify : (Pair<Boolean, AddressSelectionViewModelImpl.Mode>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, AddressSelectionViewModelImpl.Mode>) =
        pair.first && pair.second == MODIFY
}
