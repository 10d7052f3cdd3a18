package ca.lorsazo.customer.features.search.ui

import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

// The class id tells the call sites apart; each of them passes the item on to the wrapped function.
private class SearchViewModelImplApplyFunction(
    private val function: Function1<Any, Any>,
    private val classId: Int
) : Function<Any, Any> {

    /**
     * Every branch makes the same call, so the result never depends on classId; unknown ids reach
     * the function too.
     */
    override fun apply(item: Any): Any = when(classId) {
        0 -> function(item)
        1 -> function(item)
        2 -> function(item)
        3 -> function(item)
        4 -> function(item)
        5 -> function(item)
        else -> function(item)
    }

}
