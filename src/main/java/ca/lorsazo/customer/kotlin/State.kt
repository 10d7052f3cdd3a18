package ca.lorsazo.customer.kotlin

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state of a piece of screen data: nothing asked yet ([Created]), [Loading], [Success] with the
 * data, [Error] with the cause, or [Completed] (done, with no data to show).
 */
sealed class State<out T> {
    object Created : State<Nothing>()
    object Loading : State<Nothing>()
    data class Success<out T>(val data: T) : State<T>()
    data class Error(val error: Throwable) : State<Nothing>()
    object Completed : State<Nothing>()
}

/**
 * A state flow of [State], starting at [State.Created], with setters for each state.
 */
class MutableStatefulFlow<T> private constructor(
    private val flow: MutableStateFlow<State<T>>,
) : MutableStateFlow<State<T>> by flow {

    constructor() : this(MutableStateFlow(State.Created))

    val currentState: State<T>
        get() = flow.value

    fun emitLoading() {
        flow.value = State.Loading
    }

    fun emitSuccess(data: T) {
        flow.value = State.Success(data)
    }

    fun emitError(error: Throwable) {
        flow.value = State.Error(error)
    }

    fun emitCompleted() {
        flow.value = State.Completed
    }
}
