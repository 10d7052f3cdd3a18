/*
 * Runs a reducer over a stream of actions, keeping the current state in a BehaviorSubject and
 * reporting each state to a callback. Each action is paired with the latest state and reduced, and
 * the result goes back into the same subject. That subject feeds the next reduction and triggers
 * the callback.
 */
package common.datatypes

import com.badoo.reaktive.observable.withLatestFrom
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.startWithValue
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.badoo.reaktive.subject.publish.PublishSubject
import types.Tuple2
import com.badoo.reaktive.observable.map

class StateMachineImpl<S : Any, A : Any>(
    initial: S,
    val reducer: (S, A) -> S,
    val callback: (S) -> Unit
): StateMachine<S, A> {
    private val states = BehaviorSubject(initial)
    private val actions = PublishSubject<A>()
    private val disposable = CompositeDisposable()

    override fun next(action: A) = actions.onNext(action)
    override fun unsubscribe() = disposable.clear(true)

    init {
        disposable +=
            actions
                .withLatestFrom(states, ::Tuple2)
                .map { (action, state) -> reducer(state, action) }
                .startWithValue(initial)
                .subscribe { states.onNext(it) }
        // Subscribed after the reducer chain, so the subject replays initial and the callback
        // fires once with it during construction.
        disposable +=
            states.subscribe { callback(it) }
    }
}
