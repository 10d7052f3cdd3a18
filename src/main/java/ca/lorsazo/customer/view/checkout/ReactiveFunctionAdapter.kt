/*
 * Wraps an untyped Kotlin lambda so it can be passed where RxJava expects a Function.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Function

class ReactiveFunctionAdapter(private val function: (Any) -> Any)
    : Function<Any, Any> {
    override fun apply(t: Any) = function(t)
}
