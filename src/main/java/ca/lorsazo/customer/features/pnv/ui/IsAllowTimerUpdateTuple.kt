/*
 * Tests whether a pair's second element is AllowTimerUpdate, and a null second element gives
 * false. True means MapAllowTimerUpdateTuple can cast that pair without throwing.
 */
package ca.lorsazo.customer.features.pnv.ui

import arrow.core.Tuple2
import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.AllowTimerUpdate
import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.TimerState

internal object IsAllowTimerUpdateTuple : Function1<Tuple2<TimerState?, *>, Boolean> {
  override final fun invoke(it: Tuple2<TimerState?, *>): Boolean = it.b is AllowTimerUpdate
}
