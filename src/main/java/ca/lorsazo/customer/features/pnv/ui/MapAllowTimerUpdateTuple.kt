/*
 * Turns a timer-state and validate-state pair into the pair shape that UpdateTimerStateTuple
 * accepts.
 */
package ca.lorsazo.customer.features.pnv.ui

import arrow.core.Tuple2
import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.AllowTimerUpdate
import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.TimerState
import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.ValidateCodeState

// Keeps the timer state and casts the second element to AllowTimerUpdate.
internal object MapAllowTimerUpdateTuple : Function1<Tuple2<TimerState?, ValidateCodeState?>,
    Tuple2<TimerState?, AllowTimerUpdate>>  {
  override final fun invoke(tuple: Tuple2<TimerState?, ValidateCodeState?>): Tuple2<TimerState?,
      AllowTimerUpdate> {
    // Delegates to AsAllowTimerUpdate, so a null or non-AllowTimerUpdate second element throws
    // here. The first element is not checked and may still be null.
    val allowTimerUpdate: AllowTimerUpdate = AsAllowTimerUpdate(tuple.b)
    return Tuple2(tuple.a, allowTimerUpdate)
  }
}
