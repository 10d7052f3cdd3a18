/*
 * Narrows a RequestCodeState to its Error case by cast. Any other case throws, so test with
 * IsRequestCodeStateError first.
 */
package ca.lorsazo.customer.features.pnv.ui

import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.RequestCodeState

internal object AsRequestCodeStateError : Function1<RequestCodeState, RequestCodeState.Error> {
  override final fun invoke(it: RequestCodeState): RequestCodeState.Error = it as RequestCodeState.Error
}
