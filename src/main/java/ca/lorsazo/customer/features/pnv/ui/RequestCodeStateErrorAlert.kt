/*
 * Returns the alert stored on a RequestCodeState.Error. The input must already be narrowed, as
 * AsRequestCodeStateError does.
 */
package ca.lorsazo.customer.features.pnv.ui

import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.RequestCodeState

internal object RequestCodeStateErrorAlert : Function1<RequestCodeState.Error, PhoneVerificationAlerts> {
  override final fun invoke(it: RequestCodeState.Error): PhoneVerificationAlerts = it.alert
}
