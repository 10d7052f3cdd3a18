/*
 * Reports whether the request state's SMS button is exactly in the Loading button state.
 */
package ca.lorsazo.customer.features.pnv.ui

internal object SendSmsLoading : (PhoneNumberVerificationState.RequestCodeState) -> Boolean {
  override fun invoke(state: PhoneNumberVerificationState.RequestCodeState): Boolean =
      state.sendSMS == ButtonState.Loading
}
