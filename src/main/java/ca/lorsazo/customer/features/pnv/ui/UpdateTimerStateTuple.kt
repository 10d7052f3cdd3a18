/*
 * Unpacks a timer-state and AllowTimerUpdate pair and asks the AllowTimerUpdate to produce the
 * next ValidateCodeState for that timer state.
 */
package ca.lorsazo.customer.features.pnv.ui

import arrow.core.Tuple2
import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.AllowTimerUpdate
import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.TimerState
import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.ValidateCodeState

internal object UpdateTimerStateTuple : Function1<Tuple2<TimerState?, AllowTimerUpdate>,
    ValidateCodeState> {
  override final fun invoke(tuple: Tuple2<TimerState?, AllowTimerUpdate>): ValidateCodeState {
    val allowTimerUpdate: AllowTimerUpdate = tuple.b
    // The !! throws when the first element is null. MapAllowTimerUpdateTuple passes that element
    // through unchecked, so a null can reach this point.
    val timerState: TimerState = tuple.a!!
    return allowTimerUpdate.update(timerState)
  }
}
