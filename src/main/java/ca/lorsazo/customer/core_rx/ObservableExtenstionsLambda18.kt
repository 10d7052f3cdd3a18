/*
 * Converts a Kotlin one-argument function into an RxJava Function whose apply forwards each value
 * and the function to one of five static helpers and returns the helper's result.
 */
package ca.lorsazo.customer.core_rx

import ca.lorsazo.customer.features.checkout.ui.meetcourier.MeetWithCourierViewModelImpl
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryViewModelImpl
import ca.lorsazo.customer.features.search.ui.SearchViewModelImpl
import ca.lorsazo.customer.services.utilities.googlepay.GooglePayImpl

import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

class ObservableExtenstionsLambda18(
    val function: Function1<*, *>,
    val classId: Int,
) : Function<Any, Any> {
    // classId selects which shared lambda body handles the value
    override fun apply(p0: Any): Any = when (classId) {
        // For example, classId 2 runs the OrderHistoryViewModelImpl helper, while 4 or an
        // out-of-range value like 9 runs GooglePayImpl.
        0 -> ObservableExtenstionsKt.`$r8$lambda$bn2N_koKZNvQA7gflgO3Roui_cA`(function, p0)
        1 -> MeetWithCourierViewModelImpl.`$r8$lambda$7q41pGkeCO6j6cryMlkQ2cholzQ`(function, p0)
        2 -> OrderHistoryViewModelImpl.`$r8$lambda$F2VzJ3bRB7zASHp1QLazA0ppgbc`(function, p0)
        3 -> SearchViewModelImpl.`$r8$lambda$kwRUZcVSDIc140uzyTlIPDG6Lwc`(function, p0)
        else -> GooglePayImpl.`$r8$lambda$Bkr8Xei51nCoHEKjmde6Uau_tPs`(function, p0)
    }
}
