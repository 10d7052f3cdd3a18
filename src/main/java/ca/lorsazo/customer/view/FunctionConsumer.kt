/*
 * Adapts a Kotlin function into an RxJava Consumer that calls it with each value.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Consumer

internal class FunctionConsumer<I : Any>(
    private val function: (I) -> Unit
) : Consumer<I> {
    override fun accept(t: I) = function(t)
}
