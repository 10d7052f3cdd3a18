/*
 * Reports whether a ValidateCodeState is its Error case, which is the guard for
 * AsValidateCodeStateError.
 */
package ca.lorsazo.customer.features.pnv.ui

import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.ValidateCodeState

internal object IsValidateCodeStateError : Function1<ValidateCodeState, Boolean> {
  override final fun invoke(it: ValidateCodeState): Boolean = it is ValidateCodeState.Error
}
