/*
 * Turns a StartCounter state into a per-second countdown of validate-code states on the view
 * model's scheduler, starting with a WaitingForCode copy of its method and timer; ticks pair with
 * the latest validate-code state and stop once shouldStop rejects one.
 */
package ca.lorsazo.customer.features.pnv.ui

import arrow.core.Tuple2
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit

internal class CountdownStateMapper(
    private val viewModel: PhoneVerificationViewModelImpl,
) : (PhoneNumberVerificationState.ValidateCodeState.StartCounter) -> ObservableSource<PhoneNumberVerificationState.ValidateCodeState> {

  override fun invoke(
      state: PhoneNumberVerificationState.ValidateCodeState.StartCounter): ObservableSource<PhoneNumberVerificationState.ValidateCodeState> =
      Observable
          .intervalRange(
              1L, state.ttl, 0L, 1L, TimeUnit.SECONDS,
              viewModel.scheduler
          )
          .map(state.ticksOf())
          .map(Long::toTimerState)
          .withLatestFrom(viewModel.validateCodeStates) { timer, code -> Tuple2(timer, code) }
          .takeWhile(::shouldStop)
          .map(::toCounterState)
          .map(::toWaitingState)
          .startWith(PhoneNumberVerificationState.ValidateCodeState.WaitingForCode(
              method = state.method, timer = state.timer
          ))
}
