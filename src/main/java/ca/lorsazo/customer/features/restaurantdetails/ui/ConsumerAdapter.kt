/*
 * Adapts a Kotlin lambda into an RxJava Consumer, passing each value through unchanged.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import io.reactivex.functions.Consumer

internal class ConsumerAdapter(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
