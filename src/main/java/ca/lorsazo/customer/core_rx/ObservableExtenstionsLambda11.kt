/*
 * Adapts a Kotlin one-argument function to RxJava's Function. apply hands each value, along with
 * the function, to one of four static helpers selected by classId and returns that helper's result
 * unchanged.
 */
package ca.lorsazo.customer.core_rx

import ca.lorsazo.customer.features.authentication.ui.signupemail.SignUpWithEmailViewModelImpl
import ca.lorsazo.customer.features.checkout.ui.meetcourier.MeetWithCourierViewModelImpl
import ca.lorsazo.customer.features.order.ui.history.OrderHistorySearchBarViewModelImpl

import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

class ObservableExtenstionsLambda11(
    val function: Function1<*, *>,
    val classId: Int,
) : Function<Any, Any> {
    // classId selects which shared lambda body handles the value
    override fun apply(p0: Any): Any = when (classId) {
        // classId 3, or any unmatched value like 8, falls through to the
        // OrderHistorySearchBarViewModelImpl helper.
        0 -> ObservableExtenstionsKt.`$r8$lambda$U1qXl84HURCvxCpUoSN7_VWmF_A`(function, p0)
        1 -> SignUpWithEmailViewModelImpl.`$r8$lambda$iE6wLkTXh9Urvc4sN_DSJhJ58ws`(function, p0)
        2 -> MeetWithCourierViewModelImpl.`$r8$lambda$Eo34nBYJpmagSbBRNiumI0ZCKsM`(function, p0)
        else -> OrderHistorySearchBarViewModelImpl.`$r8$lambda$CZ0gY30nVJMtg4zdLV4mNL7NznE`(function, p0)
    }
}
