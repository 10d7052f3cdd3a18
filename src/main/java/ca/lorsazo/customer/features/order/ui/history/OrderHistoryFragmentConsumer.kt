package ca.lorsazo.customer.features.order.ui.history

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to RxJava's Consumer; classId tells the call sites apart.
class OrderHistoryFragmentConsumer(function: (Any?) -> Any?, i: Int) : Consumer<Any?> {
    @JvmField
    val classId: Int = i

    @JvmField
    val function: (Any?) -> Any? = function

    /**
     * Whatever the wrapped function returns is discarded, because Consumer has no result.
     */
    override fun accept(o: Any?) {
        // Every call site forwards the value to the wrapped function
        function(o)
    }
}
