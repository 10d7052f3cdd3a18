@file:JvmName("StateMachineKt")

package common.datatypes

/**
 * Throws IllegalStateException unless state is a T. reified makes the check test the actual type,
 * then stateCreator receives it typed as T.
 */
inline fun <reified T : S, S> givenState(state: S, stateCreator: (S) -> T): S {
    check(state is T) { "Expected state of type ${T::class}, got $state" }
    return stateCreator(state)
}

/**
 * Wraps [reducer] so that [interceptor] receives the previous state, the action and the resulting state.
 */
fun <S, A> intercept(reducer: (S, A) -> S, interceptor: (S, A, S) -> Unit): ((S, A) -> S) = { state, action ->
    reducer(state, action).also { nextState ->
        interceptor(state, action, nextState)
    }
}

/**
 * Please note that order of resolution is important. In other words, subsequent reducers receive the  output of the previous reducer.
 */
fun <State, Action> reduceReducers(vararg reducers: (State, Action) -> State): (State, Action) -> State =
    reducers.fold<(State, Action) -> State, (State, Action) -> State>({ state, _ -> state }) { result, reducer ->
        { state: State, action: Action ->
            reducer(result(state, action), action)
        }
    }
