/*
 * Supplies the NORMAL button state on every call, taking no input.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.view.AddressSelectionViewModelImpl.ButtonState

internal object NormalButtonState : () -> ButtonState {
  override fun invoke() = ButtonState.NORMAL
}
