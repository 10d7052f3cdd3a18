package ca.lorsazo.customer.features.order.ui.history

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// Adapts a Kotlin function to RxJava's Function and Predicate; classId tells the call sites apart.
class OrderHistoryFragmentFunctionPredicate(function: (Any?) -> Any?, i: Int) : Function<Any?, Any?>, Predicate<Any?> {
    @JvmField
    val classId: Int = i

    @JvmField
    val function: (Any?) -> Any? = function

    override fun apply(o: Any): Any? {
        // Every call site forwards the value to the wrapped function
        return function(o)
    }

    override fun test(o: Any): Boolean {
        // Throws ClassCastException if the wrapped function returns anything but a Boolean,
        // including null.
        return function(o) as Boolean
    }
}
