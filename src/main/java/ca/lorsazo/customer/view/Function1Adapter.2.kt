package ca.lorsazo.customer.view

import io.reactivex.annotations.NonNull
import io.reactivex.functions.Function

/**
 * Bridges a Kotlin (Any) -> Any? lambda to an RxJava Function.
 */
internal class Function1Adapter(
    private val function: (Any) -> Any?
) : Function<Any, Any?> {

    override fun apply(@NonNull t: Any) =
        function.invoke(t)
}
