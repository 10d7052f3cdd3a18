/*
 * Wraps a Relay so that accept feeds the inner relay on the caller's thread, while subscribers
 * receive values on the scheduler. Observers are wrapped reflectively, except under a trampoline
 * scheduler.
 */
package ca.lorsazo.customer.reactive

import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.internal.schedulers.TrampolineScheduler
import java.lang.reflect.Constructor

class RelayObserveOn<T>(
  private val actual: Relay<T>,
  val scheduler: Scheduler
) : Relay<T>() {

  companion object {
    private val className = "io.reactivex.internal.operators" +
            ".observable.ObservableObserveOn\$ObserveOnObserver"

    // RxJava's internal observe-on observer, created reflectively to deliver values on the scheduler
    val observerConstructor: Constructor<*> =
            Class.forName(className)
                    .declaredConstructors
                    .first()
                    .apply { isAccessible = true }
  }

  override fun accept(value: T & Any) {
    actual.accept(value)
  }

  override fun hasObservers(): Boolean = actual.hasObservers()

  override fun subscribeActual(observer: Observer<in T>) {
    val scheduler = scheduler

    // A trampoline scheduler needs no thread hop, so the observer subscribes unwrapped.
    if (scheduler is TrampolineScheduler) {
      actual.subscribe(observer)
    } else {
      // Each subscriber gets its own worker. The first declared constructor must take these four
      // arguments in this order, or newInstance throws at runtime.
      val newObserver = observerConstructor.newInstance(observer, scheduler.createWorker(), false, Observable.bufferSize())
      actual.subscribe(newObserver as Observer<T>)
    }
  }
}
