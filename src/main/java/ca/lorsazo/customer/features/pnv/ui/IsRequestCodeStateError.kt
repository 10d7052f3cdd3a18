/*
 * Reports whether a RequestCodeState is its Error case, which is the guard for
 * AsRequestCodeStateError.
 */
package ca.lorsazo.customer.features.pnv.ui

import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.RequestCodeState

internal object IsRequestCodeStateError : Function1<RequestCodeState, Boolean> {
  override final fun invoke(it: RequestCodeState): Boolean = it is RequestCodeState.Error
}
