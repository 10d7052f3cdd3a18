/*
 * Contract for a state machine that also publishes its states as an observable and can be
 * disposed.
 */
package common.datatypes

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.ObservableWrapper

interface ReaktiveStateMachine<S : Any, A: Any>: StateMachine<S, A>, Disposable {
    override fun dispose()
    override val isDisposed: Boolean
    fun updates(): ObservableWrapper<S>
}
