/*
 * Reports whether a ValidateCodeState is StartCounter. It returns true only for inputs that
 * AsValidateCodeStateStartCounter can cast without throwing.
 */
package ca.lorsazo.customer.features.pnv.ui

import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.ValidateCodeState
import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.ValidateCodeState.StartCounter

internal object IsValidateCodeStateStartCounter : Function1<ValidateCodeState, Boolean> {
  override final fun invoke(it: ValidateCodeState): Boolean = it is StartCounter
}
