/*
 * Holds a one-argument function and, on each apply, passes it and the input to one of two helpers
 * chosen by classId.
 */
package ca.lorsazo.customer.core_rx

import ca.lorsazo.customer.features.order.ui.history.OrderHistorySearchBarViewModelImpl
import io.reactivex.functions.Function

// ktlint-disable filename
class ObservableLambda7(val function: kotlin.jvm.functions.Function1<Any?, Any?>, val classId: Int) :
    Function<Any?, Any?> {
    override fun apply(
        `object`: Any?
    ): Any? {
        // 0 selects the package-level helper; every other id, negatives included, goes to the
        // OrderHistorySearchBarViewModelImpl one.
        return when (classId) {
            0 -> `$r8$lambda$FyqRLZzAH3CXB9MF5YHtNvxmlCY`(function, `object`)
            else -> OrderHistorySearchBarViewModelImpl.`$r8$lambda$8dluy5pi6UhOIUcJOkwoYOWNjzo`(function, `object`)
        }
    }
}
