/*
 * Adapts a Kotlin one-argument function to RxJava's Function, routing each value and that function
 * to one of three static helpers chosen by classId.
 */
package ca.lorsazo.customer.core_rx

import ca.lorsazo.customer.features.pnv.ui.PhoneVerificationViewModelImpl
import ca.lorsazo.customer.features.restaurantdetails.ui.TabBarFragment

import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

class ObservableExtenstionsLambda10(
    val function: Function1<*, *>,
    val classId: Int,
) : Function<Any, Any> {
    // classId selects which shared lambda body handles the value
    override fun apply(p0: Any): Any = when (classId) {
        // Only 0 and 1 are matched. Any other classId, such as 2 or -1, reaches the TabBarFragment
        // helper.
        0 -> ObservableExtenstionsKt.`$r8$lambda$SMv_FirrLYNK9_hUTVs8XfoljQY`(function, p0)
        1 -> PhoneVerificationViewModelImpl.`$r8$lambda$YkTvz2o4Zgo8h_aEJNK6POwTN9M`(function, p0)
        else -> TabBarFragment.`$r8$lambda$5q_txYLEKnvcqJDBwXk4_NpTVHg`(function, p0)
    }
}
