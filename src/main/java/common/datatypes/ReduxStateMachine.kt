/*
 * Wraps a typed reducer in a redux-kotlin store. next dispatches an action, the store reduces it,
 * and each store notification passes the current state to callback until unsubscribe detaches the
 * subscription.
 */
package common.datatypes

import org.reduxkotlin.ActionTypes
import org.reduxkotlin.Store
import org.reduxkotlin.createStore

class ReduxStateMachine<S : Any, A : Any>(
    initial: S,
    val reducer: (S, A) -> S,
    val callback: (S) -> Unit
) : StateMachineFactory.StateMachine<S, A> {

    private val ignoredActions: List<Any> = listOf(
        ActionTypes.INIT,
        ActionTypes.REPLACE
    )

    /**
     * The store's own INIT and REPLACE actions, and any action whose reducer throws, leave the
     * state unchanged.
     */
    private val reduxReducer: (S, Any) -> S = { state, action ->
        if (ignoredActions.contains(action)) {
            state
        } else {
            @Suppress("UNCHECKED_CAST")
            Either.catch { reducer(state, action as A) }.fold({ state }, { it })
        }
    }

    private val reduxStore: Store<S> = createStore(reduxReducer, initial, null)

    private val reduxUnsubscribe: () -> Unit = reduxStore.subscribe {
        callback(reduxStore.state)
    }

    override fun next(action: A) {
        reduxStore.dispatch(action)
    }

    override fun unsubscribe() {
        reduxUnsubscribe()
    }
}
