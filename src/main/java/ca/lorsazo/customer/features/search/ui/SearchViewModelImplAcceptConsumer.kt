package ca.lorsazo.customer.features.search.ui

import io.reactivex.functions.Consumer

import kotlin.jvm.functions.Function1

// The class id tells the call sites apart; each of them passes the item on to the wrapped function.
private class SearchViewModelImplAcceptConsumer(
    private val function: Function1<Any?, Any?>,
    private val classId: Int
) : Consumer<Any> {

    /**
     * Every branch calls the function alike and its return value is dropped, so accept runs it
     * only for effect.
     */
    override fun accept(item: Any) {
        when(classId) {
            0 -> function(item)
            1 -> function(item)
            2 -> function(item)
            3 -> function(item)
            4 -> function(item)
            else -> function(item)
        }
    }

}
