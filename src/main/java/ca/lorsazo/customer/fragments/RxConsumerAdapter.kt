/*
 * Adapts a Kotlin lambda to RxJava's Consumer by calling it on accept.
 */
package ca.lorsazo.customer.fragments

import io.reactivex.functions.Consumer

class RxConsumerAdapter<T: Any>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(p0: T) {
        function(p0)
    }
}
