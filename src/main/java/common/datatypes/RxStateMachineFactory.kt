/*
 * Creates an RxStateMachine on each create call, giving each one the scheduler supplied to this
 * factory.
 */
package common.datatypes

import com.badoo.reaktive.scheduler.Scheduler

class RxStateMachineFactory<S : Any, A : Any>(
    private val scheduler: Scheduler
) : StateMachineFactory<S, A> {

    override fun create(
        initial: S,
        reducer: (S, A) -> S,
        callback: (S) -> Unit
    ): StateMachineFactory.StateMachine<S, A> =
        RxStateMachine(initial, reducer, callback, scheduler)
}
