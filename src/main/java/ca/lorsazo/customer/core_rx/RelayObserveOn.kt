/*
 * Wraps a Relay so that subscribers receive its values on a given Scheduler, while accept and
 * hasObservers go straight to the wrapped relay. A trampoline scheduler attaches observers
 * directly; any other scheduler wraps each observer in RxJava's internal observe-on observer,
 * built by reflection.
 */
package ca.lorsazo.customer.core_rx

import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.internal.schedulers.TrampolineScheduler
import java.lang.reflect.Constructor

// ktlint-disable filename
class RelayObserveOn<T : Any>(
    private val actual: Relay<T>,
    val scheduler: Scheduler
) : Relay<T>() {
    companion object {
        private const val className = "io.reactivex.internal.operators.observable." +
                "ObservableObserveOn\$ObserveOnObserver"
        /**
         * Resolved once, when the companion is initialised. It takes the first declared
         * constructor and assumes the argument order (observer, worker, delayError, bufferSize). A
         * missing class fails that initialisation.
         */
        val observerConstructor: Constructor<*> = Class
            .forName(className)
            .declaredConstructors
            .first()
            .apply { isAccessible = true }
    }

    public override fun subscribeActual(observer: Observer<in T>) {
        when (scheduler) {
            is TrampolineScheduler -> actual.subscribe(observer)
            else -> {
                // With false, errors are not held back behind queued items. Each subscription
                // creates its own worker.
                val newObserver: Observer<T> =
                    observerConstructor.newInstance(
                        observer,
                        scheduler.createWorker(),
                        false,
                        Observable.bufferSize()
                    ) as Observer<T>
                actual.subscribe(newObserver)
            }
        }
    }

    override fun accept(value: T) = actual.accept(value)

    override fun hasObservers() = actual.hasObservers()
}
