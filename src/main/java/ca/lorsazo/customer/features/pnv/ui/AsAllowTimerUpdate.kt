/*
 * Casts a nullable ValidateCodeState to AllowTimerUpdate. Null or any other state makes the cast
 * throw.
 */
package ca.lorsazo.customer.features.pnv.ui

import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.AllowTimerUpdate
import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.ValidateCodeState

internal object AsAllowTimerUpdate : Function1<ValidateCodeState?, AllowTimerUpdate> {
  override final fun invoke(state: ValidateCodeState?): AllowTimerUpdate = state as AllowTimerUpdate
}
