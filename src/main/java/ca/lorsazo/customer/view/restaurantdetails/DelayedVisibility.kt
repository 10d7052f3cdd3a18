/*
 * Emits the new visibility flag, either after 200 ms or after no delay. Only the presence of a
 * previous value matters, not what it was, so Some(false) and Some(true) are treated alike.
 */
package ca.lorsazo.customer.view.restaurantdetails

import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.getOrElse
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal class DelayedVisibility(private val scheduler: Scheduler) :
  Function<Tuple2<Option<Boolean>, Boolean>, Observable<Boolean>> {
  override fun apply(tuple: Tuple2<Option<Boolean>, Boolean>): Observable<Boolean> {
    val (previous, current) = tuple

    // Delay only when there was a previous value and the new value is true
    val delay =
      previous.filter { current }
        .map { 200.toLong() }
        .getOrElse { 0 }

    // Example: (Some(false), true) waits 200 ms, while (None, true) and (Some(true), false) use 0
    // ms. Every emission is timed on the injected scheduler.
    return Observable.just(current).delay(delay, TimeUnit.MILLISECONDS, scheduler)
  }
}
