package ca.lorsazo.customer.features.home.ui.home

import io.reactivex.functions.Predicate

/** Adapts a Kotlin function to an RxJava [Predicate]. */
class SamPredicateAdapter<T>(private val function: (T) -> Boolean) : Predicate<T> {
    /**
     * The wrapped function's result is returned as is; true keeps the item.
     */
    override fun test(t: T & Any): Boolean {
        return this.function.invoke(t)
    }
}
