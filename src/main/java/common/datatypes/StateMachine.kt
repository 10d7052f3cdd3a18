/*
 * Minimal contract: feed actions through next, stop processing with unsubscribe.
 */
package common.datatypes

interface StateMachine<S, A> {
    fun next(action: A)
    fun unsubscribe()
}
