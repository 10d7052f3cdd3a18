/*
 * Adapts a Kotlin one-argument function to RxJava's Function. apply routes each value, with the
 * function, to one of five static helpers selected by classId and returns what that helper
 * returns.
 */
package ca.lorsazo.customer.core_rx

import ca.lorsazo.customer.features.authentication.ui.signupemail.SignUpWithEmailViewModelImpl
import ca.lorsazo.customer.features.home.ui.header.HeaderFragment
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryViewModelImpl
import ca.lorsazo.customer.features.restaurants.data.MarketingTilesImpl

import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

class ObservableExtenstionsLambda15(
    val function: Function1<*, *>,
    val classId: Int,
) : Function<Any, Any> {
    // classId selects which shared lambda body handles the value
    override fun apply(p0: Any): Any = when (classId) {
        // Indices 0 to 3 are matched explicitly. Index 4 and any other value, e.g. 12 or -3, end
        // at the MarketingTilesImpl helper.
        0 -> ObservableExtenstionsKt.`$r8$lambda$oBqbrBEa7_DjEglY30yZ72TME9M`(function, p0)
        1 -> SignUpWithEmailViewModelImpl.`$r8$lambda$aH7liggkdLEakQj7cXbbxn5BZ_Y`(function, p0)
        2 -> HeaderFragment.`$r8$lambda$uT36IZE0iwywUE7w7ZLsnFKxQ1Q`(function, p0)
        3 -> OrderHistoryViewModelImpl.`$r8$lambda$880takzwRplVZ9L7_RCisn11SoY`(function, p0)
        else -> MarketingTilesImpl.`$r8$lambda$lx_d_nydBWC0ADqJ6GNhNo1HFJQ`(function, p0)
    }
}
