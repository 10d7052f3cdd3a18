package ca.lorsazo.customer.view.search

import io.reactivex.annotations.NonNull
import io.reactivex.functions.Function

// Adapts a Kotlin function to an RxJava Function.
private class RxFunctionAdapter<T : Any, R : Any>(private val function: (T) -> R) : Function<T, R> {
    /**
     * Exceptions from the wrapped function reach the RxJava caller unchanged.
     */
    override fun apply(@NonNull t: T): R {
        return function.invoke(t)
    }
}
