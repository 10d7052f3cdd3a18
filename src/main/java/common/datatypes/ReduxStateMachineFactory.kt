/*
 * Creates a new ReduxStateMachine on each create call and holds no state itself.
 */
package common.datatypes

class ReduxStateMachineFactory<S : Any, A : Any> : StateMachineFactory<S, A> {

    override fun create(
        initial: S,
        reducer: (S, A) -> S,
        callback: (S) -> Unit
    ): StateMachineFactory.StateMachine<S, A> =
        ReduxStateMachine(initial, reducer, callback)
}
