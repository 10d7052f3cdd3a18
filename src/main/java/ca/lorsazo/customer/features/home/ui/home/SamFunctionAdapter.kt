package ca.lorsazo.customer.features.home.ui.home

import io.reactivex.functions.Function

/** Adapts a Kotlin function to an RxJava [Function]. */
class SamFunctionAdapter<T, R>(private val function: (T) -> R) : Function<T, R> {
    /**
     * Any exception thrown by function propagates out of apply unchanged.
     */
    override fun apply(t: T & Any): R {
        return this.function.invoke(t)
    }
}
