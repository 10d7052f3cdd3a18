/*
 * Projects a button state to its style via style(), for streams that only need the style.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

object ButtonStyleSelector : Function<AddressSelectionViewModelImpl.ButtonState, AddressSelectionViewModelImpl.ButtonStyle> {
    override fun apply(it: AddressSelectionViewModelImpl.ButtonState): AddressSelectionViewModelImpl.ButtonStyle = it.style()
}
