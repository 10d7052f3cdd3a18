// Stand-in for florent37's RxLifecycle (florent37.github.com.rxlifecycle): Android lifecycle events as RxJava 2
// observables.
package florent37.github.com.rxlifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/** Hands each event of the observed lifecycle to [subject]. */
class RxLifecycleObserver(private val subject: Subject<Lifecycle.Event>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        subject.onNext(event)
    }
}

class RxLifecycle private constructor(lifecycle: Lifecycle) {

    private val events: Subject<Lifecycle.Event> = BehaviorSubject.create<Lifecycle.Event>().toSerialized()

    init {
        lifecycle.addObserver(RxLifecycleObserver(events))
    }

    fun onEvent(): Observable<Lifecycle.Event> = events

    fun onResume(): Observable<Lifecycle.Event> = events.filter { it == Lifecycle.Event.ON_RESUME }

    fun onPause(): Observable<Lifecycle.Event> = events.filter { it == Lifecycle.Event.ON_PAUSE }

    companion object {
        @JvmStatic
        fun with(lifecycle: Lifecycle): RxLifecycle = RxLifecycle(lifecycle)
    }
}
