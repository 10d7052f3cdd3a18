/*
 * Turns a remaining-seconds count into a timer state. Positive values give Running with that
 * count, while zero or negatives give Timeout, so 45 gives Running(45) and -10 gives Timeout.
 */
package ca.lorsazo.customer.features.pnv.ui

import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.TimerState
import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.TimerState.Timeout

internal object TimerStateFromSeconds : Function1<Long, TimerState> {
  override final fun invoke(secondsToExpire: Long): TimerState =
      if (secondsToExpire > 0L) PhoneNumberVerificationState.TimerState.Running(
      secondsToExpire) else Timeout
}
