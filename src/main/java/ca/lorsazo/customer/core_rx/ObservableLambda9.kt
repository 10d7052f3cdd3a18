/*
 * Holds a one-argument function and, on each apply, passes it and the input to one of three
 * helpers chosen by classId.
 */
package ca.lorsazo.customer.core_rx

import ca.lorsazo.customer.features.help.ui.HelpViewModelImpl
import ca.lorsazo.customer.features.order.ui.history.OrderHistorySearchBarViewModelImpl
import io.reactivex.functions.Function

// ktlint-disable filename
class ObservableLambda9(val function: kotlin.jvm.functions.Function1<Any?, Any?>, val classId: Int) :
    Function<Any?, Any?> {
    override fun apply(
        `object`: Any?
    ): Any? {
        // 0 picks the package-level helper and 1 the HelpViewModelImpl one; every other id,
        // negatives included, reaches OrderHistorySearchBarViewModelImpl.
        return when (classId) {
            0 -> `$r8$lambda$DYuEdjwH0ghHxEs2m1I4buGClt8`(function, `object`)
            1 -> HelpViewModelImpl.`$r8$lambda$DkgO6Xf5BW5xlBMmXqVJ1idv5tQ`(function, `object`)
            else -> OrderHistorySearchBarViewModelImpl.`$r8$lambda$jAs147Xhf7xBwxnSFn3C_xRTe2Q`(function, `object`)
        }
    }
}
