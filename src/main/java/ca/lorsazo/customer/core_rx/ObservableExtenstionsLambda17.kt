/*
 * Lets a Kotlin one-argument function serve as an RxJava Function. apply hands each value and the
 * stored function to one of five static helpers picked by classId.
 */
package ca.lorsazo.customer.core_rx

import ca.lorsazo.customer.features.checkout.ui.meetcourier.MeetWithCourierViewModelImpl
import ca.lorsazo.customer.features.order.ui.history.OrderHistorySearchBarViewModelImpl
import ca.lorsazo.customer.features.search.ui.SearchViewModelImpl
import ca.lorsazo.customer.services.utilities.googlepay.GooglePayImpl

import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

/**
 * This class never calls function itself; it only passes it on to the chosen helper.
 */
class ObservableExtenstionsLambda17(
    val function: Function1<*, *>,
    val classId: Int,
) : Function<Any, Any> {
    // classId selects which shared lambda body handles the value
    override fun apply(p0: Any): Any = when (classId) {
        // classId 4, or any other number past 3, reaches GooglePayImpl.
        0 -> ObservableExtenstionsKt.`$r8$lambda$UlHWaO1i5PVpcJAj41gmlOrTlOo`(function, p0)
        1 -> MeetWithCourierViewModelImpl.`$r8$lambda$IKLxu9Hl53oRduGgfMrgV50f6Cc`(function, p0)
        2 -> OrderHistorySearchBarViewModelImpl.`$r8$lambda$RdYFP4_ezbW1Tke6rO5cYPhx7MU`(function, p0)
        3 -> SearchViewModelImpl.`$r8$lambda$ZKsSVLr4zLopPM4bd6RLXEKf_TA`(function, p0)
        else -> GooglePayImpl.`$r8$lambda$AvFokDh6RnamdjXiTQseODgyFyQ`(function, p0)
    }
}
