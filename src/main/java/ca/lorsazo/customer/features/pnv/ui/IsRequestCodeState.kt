/*
 * Reports whether a verification state belongs to the RequestCodeState family, including its
 * subcases.
 */
package ca.lorsazo.customer.features.pnv.ui

internal object IsRequestCodeState : Function1<PhoneNumberVerificationState, Boolean> {
  override final fun invoke(it: PhoneNumberVerificationState): Boolean = it is
      PhoneNumberVerificationState.RequestCodeState
}
