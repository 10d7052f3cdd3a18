/*
 * Narrows a ValidateCodeState to its Error case by cast. Any other case throws, so test with
 * IsValidateCodeStateError first.
 */
package ca.lorsazo.customer.features.pnv.ui

import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.ValidateCodeState

internal object AsValidateCodeStateError : Function1<ValidateCodeState, ValidateCodeState.Error> {
  override final fun invoke(it: ValidateCodeState): ValidateCodeState.Error = it as ValidateCodeState.Error
}
