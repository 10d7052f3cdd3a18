/*
 * Projects a button state to its enabled flag by calling its enabled method.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

object ButtonEnabledSelector : Function<AddressSelectionViewModelImpl.ButtonState, Boolean> {
    override fun apply(it: AddressSelectionViewModelImpl.ButtonState): Boolean = it.enabled()
}
