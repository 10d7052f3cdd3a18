// Stand-in for redux-kotlin (org.reduxkotlin): a store that keeps one state, runs the reducer on each
// dispatched action and tells its subscribers after each change.
package org.reduxkotlin

typealias Reducer<S> = (S, Any) -> S

object ActionTypes {
    object INIT
    object REPLACE
}

class Store<S>(private var reducer: Reducer<S>, initial: S) {

    private val subscribers = mutableListOf<() -> Unit>()
    private var dispatching = false

    var state: S = initial
        private set

    fun dispatch(action: Any): Any {
        synchronized(this) {
            check(!dispatching) { "Reducers may not dispatch actions." }
            dispatching = true
            try {
                state = reducer(state, action)
            } finally {
                dispatching = false
            }
        }
        synchronized(subscribers) { subscribers.toList() }.forEach { it() }
        return action
    }

    fun subscribe(subscriber: () -> Unit): () -> Unit {
        synchronized(subscribers) { subscribers += subscriber }
        return { synchronized(subscribers) { subscribers -= subscriber } }
    }
}

/** Enhancers are not supported: the callers pass null. */
fun <S> createStore(reducer: Reducer<S>, preloadedState: S, enhancer: Any? = null): Store<S> {
    require(enhancer == null) { "Store enhancers are not supported" }
    return Store(reducer, preloadedState).also { it.dispatch(ActionTypes.INIT) }
}
