/*
 * Builds state machines in two styles: one that pushes every new state to a callback, and a
 * reactive one that exposes states as an observable. The reactive variant wraps a callback machine
 * whose callback feeds a BehaviorSubject, so updates() hands late subscribers the latest state.
 * Its actions pass through a PublishSubject, and the effects function expands each one into the
 * action itself plus an optional follow-up. flattenOption then turns these nullable results into
 * plain actions for the inner machine's reducer.
 */
package common.datatypes

import com.badoo.reaktive.observable.flatMap
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.startWithValue
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.ObservableWrapper
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.badoo.reaktive.subject.publish.PublishSubject
import common.extensions.flattenOption

sealed class StateMachineFactory {

    object CallbackStateMachineFactory : StateMachineFactory() {
        fun <S : Any, A : Any> create(
            initial: S,
            reducer: (S, A) -> S,
            callback: (S) -> Unit
        ): StateMachine<S, A> =
            StateMachineImpl(
                initial,
                reducer,
                callback
            )
    }

    object ReaktiveStateMachineFactory : StateMachineFactory() {
        fun <S : Any, A: Any> create(
            initial: S,
            reducer: (S, A) -> S,
            effects: (A) -> Single<A?> = { singleOf(null) }
        ): ReaktiveStateMachine<S, A> {
            // The inner machine pushes initial through its callback while it is being built, so
            // this subject receives the initial state twice before any action.
            val states = BehaviorSubject(initial)
            val callbackSM = CallbackStateMachineFactory.create(
                initial,
                reducer,
                callback = states::onNext
            )
            return object: StateMachine<S, A> by callbackSM, ReaktiveStateMachine<S, A> {
                private val actions = PublishSubject<A>()
                private val disposable = CompositeDisposable()

                override val isDisposed: Boolean
                    get() = disposable.isDisposed

                // Only the action pipeline stops here; the inner machine keeps reducing and
                // calling back until unsubscribe is called.
                override fun dispose() = disposable.dispose()
                override fun next(action: A) = actions.onNext(action)
                override fun updates(): ObservableWrapper<S> = ObservableWrapper(states)
                override fun unsubscribe() = callbackSM.unsubscribe()

                // Because flatMap merges the effect results, a follow-up from a slow effect can
                // arrive after actions sent later.
                init {
                    // Each action is emitted first, followed by whatever its effect yields.
                    disposable +=
                        actions
                            .flatMap { effects(it).asObservable().startWithValue(it) }
                            .flattenOption()
                            .subscribe { callbackSM.next(it) }
                }
            }
        }
    }
}
