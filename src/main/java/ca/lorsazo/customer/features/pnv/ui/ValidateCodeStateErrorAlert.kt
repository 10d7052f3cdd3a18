/*
 * Returns the alert of a ValidateCodeState.Error unchanged. The Option is nullable, so callers can
 * receive null as well as None or Some.
 */
package ca.lorsazo.customer.features.pnv.ui

import arrow.core.Option
import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.ValidateCodeState

internal object ValidateCodeStateErrorAlert : Function1<ValidateCodeState.Error, Option<PhoneVerificationAlerts>?> {
  override final fun invoke(it: ValidateCodeState.Error): Option<PhoneVerificationAlerts>? = it.alert
}
