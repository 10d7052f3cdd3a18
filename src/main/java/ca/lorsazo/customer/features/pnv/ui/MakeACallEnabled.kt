/*
 * Reports whether the request state's call button is exactly in the Enabled button state.
 */
package ca.lorsazo.customer.features.pnv.ui

internal object MakeACallEnabled : (PhoneNumberVerificationState.RequestCodeState) -> Boolean {
  override fun invoke(state: PhoneNumberVerificationState.RequestCodeState): Boolean =
      state.makeACall == ButtonState.Enabled
}
