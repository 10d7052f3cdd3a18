/*
 * Turns a Kotlin one-argument function into an RxJava Function whose apply passes each value and
 * the function to one of four static helpers, with the choice fixed by classId.
 */
package ca.lorsazo.customer.core_rx

import ca.lorsazo.customer.features.checkout.ui.meetcourier.MeetWithCourierViewModelImpl
import ca.lorsazo.customer.features.help.ui.HelpViewModelImpl
import ca.lorsazo.customer.services.utilities.UpdateServiceImpl

import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

class ObservableExtenstionsLambda12(
    val function: Function1<*, *>,
    val classId: Int,
) : Function<Any, Any> {
    // classId selects which shared lambda body handles the value
    override fun apply(p0: Any): Any = when (classId) {
        // With classId 2 the HelpViewModelImpl helper runs, while 3 and every other unlisted
        // number go to UpdateServiceImpl.
        0 -> ObservableExtenstionsKt.`$r8$lambda$B9UB0f0qRW7H_wIKSXYlZ0EQroU`(function, p0)
        1 -> MeetWithCourierViewModelImpl.`$r8$lambda$q9sA7fwQS2k_6Fm4ovVSvbsDBdw`(function, p0)
        2 -> HelpViewModelImpl.`$r8$lambda$cYb3T3GmnX4S__eKdtISHuo7fr8`(function, p0)
        else -> UpdateServiceImpl.`$r8$lambda$SLB4iiX83FGjM_B8h8N8FcYTLC4`(function, p0)
    }
}
