/*
 * Maps every Unit emission to MODIFY, so a plain event can switch the mode.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

object ModifyModeMapper : Function<Unit, AddressSelectionViewModelImpl.Mode> {
    override fun apply(it: Unit): AddressSelectionViewModelImpl.Mode = AddressSelectionViewModelImpl.Mode.MODIFY
}
