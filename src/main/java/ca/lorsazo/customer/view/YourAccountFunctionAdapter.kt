package ca.lorsazo.customer.view

import io.reactivex.annotations.NonNull
import io.reactivex.functions.Function

// Adapts a Kotlin function to an RxJava Function.
internal class YourAccountFunctionAdapter(private val function: (Any) -> Any) : Function<Any, Any> {
    /**
     * RxJava mappers must never return null, so the wrapped function must not.
     */
    override fun apply(@NonNull o: Any): Any = function(o)
}
