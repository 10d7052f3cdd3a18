/*
 * Narrows a ValidateCodeState to StartCounter by cast. Any other state throws, so only inputs that
 * IsValidateCodeStateStartCounter accepts are safe to pass.
 */
package ca.lorsazo.customer.features.pnv.ui

import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.ValidateCodeState
import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.ValidateCodeState.StartCounter

internal object AsValidateCodeStateStartCounter : Function1<ValidateCodeState, StartCounter> {
  override final fun invoke(it: ValidateCodeState): StartCounter = it as StartCounter
}
