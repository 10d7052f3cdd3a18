/*
 * Wraps another relay so subscribers receive its events through RxJava's internal observe-on
 * observer on a chosen scheduler, while accept and hasObservers go straight to the wrapped relay.
 * Values are emitted on the caller's thread and delivered on the scheduler's worker.
 */
package ca.lorsazo.customer.extras.extensions

import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.internal.schedulers.TrampolineScheduler
import java.lang.reflect.Constructor

/**
 * Relay that delivers its events to observers on the given scheduler,
 * using RxJava's internal ObserveOnObserver.
 */
class RelayObserveOn <T : Any>(
    private val actual: Relay<T>,
    val scheduler: Scheduler,
) : Relay<T>() {

    override fun hasObservers() = actual.hasObservers()

    override fun accept(value: T) = actual.accept(value)

    override fun subscribeActual(observer: Observer<in T>) {
        // A trampoline scheduler skips the wrapper and subscribes the observer directly.
        if (scheduler is TrampolineScheduler) {
            actual.subscribe(observer)
        } else {
            actual.subscribe(
                observerConstructor.newInstance(
                    observer, scheduler.createWorker(), false, Observable.bufferSize()
                ) as Observer<T>
            )
        }
    }

    companion object {
        /**
         * Looked up once by reflection and made accessible; the arguments passed in
         * subscribeActual must match this constructor's parameters.
         */
        val observerConstructor: Constructor<*> =
            Class.forName("io.reactivex.internal.operators.observable.ObservableObserveOn\$ObserveOnObserver")
                .declaredConstructors
                .first()
                .apply { isAccessible = true }
    }
}
