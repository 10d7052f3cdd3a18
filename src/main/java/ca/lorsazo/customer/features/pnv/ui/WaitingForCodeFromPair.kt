/*
 * Builds a WaitingForCode state from the pair's second element by copying its method and timer;
 * that element must be a ValidateCodeState or the cast throws.
 */
package ca.lorsazo.customer.features.pnv.ui

internal object WaitingForCodeFromPair :
    (Pair<*, *>) -> PhoneNumberVerificationState.ValidateCodeState.WaitingForCode {

  override fun invoke(pair: Pair<*, *>): PhoneNumberVerificationState.ValidateCodeState.WaitingForCode {
    val state = pair.second as PhoneNumberVerificationState.ValidateCodeState
    return PhoneNumberVerificationState.ValidateCodeState.WaitingForCode(
        method = state.method, timer = state.timer
    )
  }
}
