package ca.lorsazo.customer.features.pnv.ui

internal object IsRequestCodeState : (PhoneNumberVerificationState) -> Boolean {
  override fun invoke(state: PhoneNumberVerificationState): Boolean =
      state is PhoneNumberVerificationState.RequestCodeState
}
