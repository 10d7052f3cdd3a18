/*
 * Maps a six-flag loading snapshot to an ObservableSource that runs on the view model's scheduler.
 * An all-false snapshot maps to an empty source, which completes without emitting.
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.Tuple6
import ca.lorsazo.customer.reactive.toList
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda

internal class LoadingTimeoutMapper(
    private val viewModel: CheckoutViewModelImpl
) : Lambda<ObservableSource<Tuple6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>>>(1),
    Function1<Tuple6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>, ObservableSource<Tuple6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>>> {

    // Re-emits the states after a timeout while any loading flag is still set
    override fun invoke(
        states: Tuple6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>
    ): ObservableSource<Tuple6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>> {
        // For example, (false, true, false, false, false, false) contains true and starts a
        // 15-second timer, while six falses skip the timer.
        return if (states.toList().contains(true)) {
            // StatesOnTimer ignores the timer tick and returns the captured snapshot, so the later
            // emission carries the states as they were when the timer started.
            Observable.timer(15L, TimeUnit.SECONDS, viewModel.scheduler).map(StatesOnTimer(states))
        } else {
            Observable.empty()
        }
    }
}
