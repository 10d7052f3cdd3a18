/*
 * Wraps a Kotlin one-argument function as an RxJava Function by forwarding each apply call to it.
 */
package ca.lorsazo.customer.view

private class Function1Adapter(private val function: (Any) -> Any?) : io.reactivex.functions.Function<Any, Any?> {

    override fun apply(@io.reactivex.annotations.NonNull t: Any) = function(t)
}
