/*
 * Adapts a single-argument Kotlin lambda to an RxJava Consumer by forwarding each value unchanged.
 */
package ca.lorsazo.customer.view.restaurantdetails

import io.reactivex.functions.Consumer

internal class Function1Consumer(private val function: (t: Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
