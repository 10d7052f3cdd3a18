package common.datatypes

/**
 * Gives the next state for a state and an action.
 */
typealias Reducer<S, A> = (S, A) -> S
