/*
 * Keeps the current state in a BehaviorSubject that starts at initial, and carries actions from
 * next on a PublishSubject. Each action moves to the given scheduler, is paired with the latest
 * state, and is reduced. The result goes to callback and is then stored as the new state.
 * unsubscribe clears the one subscription, so later actions reach nothing.
 */
package common.datatypes

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.withLatestFrom
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.badoo.reaktive.subject.publish.PublishSubject

class RxStateMachine<S : Any, A : Any>(
    initial: S,
    val reducer: (S, A) -> S,
    val callback: (S) -> Unit,
    scheduler: Scheduler
) : StateMachineFactory.StateMachine<S, A> {

    private val states: BehaviorSubject<S> = BehaviorSubject(initial)
    private val actions: PublishSubject<A> = PublishSubject()
    private val disposable = CompositeDisposable()

    override fun next(action: A) {
        actions.onNext(action)
    }

    override fun unsubscribe() {
        disposable.clear()
    }

    init {
        // Because states starts with a value, each action finds a state to pair with. callback
        // sees each new state before states is updated.
        disposable += actions
            .observeOn(scheduler)
            .withLatestFrom(states, ::Tuple2)
            .doOnBeforeNext { }
            .map { (a, s) -> reducer(s, a) }
            .doOnBeforeNext { s -> callback(s) }
            .doOnBeforeNext { }
            .subscribe { states.onNext(it) }
    }
}
