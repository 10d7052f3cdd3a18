/*
 * Presents a Kotlin one-argument function as an RxJava Function, sending each value and that
 * function to one of four static helpers according to classId.
 */
package ca.lorsazo.customer.core_rx

import ca.lorsazo.customer.features.restaurantdetails.ui.TabBarFragment
import ca.lorsazo.customer.features.search.ui.SearchFragment
import ca.lorsazo.customer.services.utilities.UpdateServiceImpl

import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

class ObservableExtenstionsLambda14(
    val function: Function1<*, *>,
    val classId: Int,
) : Function<Any, Any> {
    // classId selects which shared lambda body handles the value
    override fun apply(p0: Any): Any = when (classId) {
        // Exceptions thrown by the chosen helper propagate out of apply, since no branch catches
        // them.
        0 -> ObservableExtenstionsKt.`$r8$lambda$pSIySu2KhFMXjpDoiMiUi_Gr0Pg`(function, p0)
        1 -> TabBarFragment.`$r8$lambda$9_tANFWs5x1WMTh9gF1b4us3qqY`(function, p0)
        2 -> SearchFragment.`$r8$lambda$Jpjdq6RCKImdwENxqgKpbUAtPGc`(function, p0)
        else -> UpdateServiceImpl.`$r8$lambda$g9fuYid9RdLRYX06gMziVuboUP8`(function, p0)
    }
}
