/*
 * Holds a one-argument function and, on each apply, passes it and the input to one of three
 * helpers chosen by classId.
 */
package ca.lorsazo.customer.core_rx

import ca.lorsazo.customer.features.checkout.ui.meetcourier.MeetWithCourierViewModelImpl
import ca.lorsazo.customer.features.search.ui.SearchViewModelImpl
import io.reactivex.functions.Function

// ktlint-disable filename
class ObservableLambda8(val function: kotlin.jvm.functions.Function1<Any?, Any?>, val classId: Int) :
    Function<Any?, Any?> {
    override fun apply(
        `object`: Any?
    ): Any? {
        // 0 picks the package-level helper and 1 the MeetWithCourierViewModelImpl one; every other
        // id, negatives included, reaches SearchViewModelImpl.
        return when (classId) {
            0 -> `$r8$lambda$EdXyqjBX4HKm8ED7b7NYeNCdDzg`(function, `object`)
            1 -> MeetWithCourierViewModelImpl.`$r8$lambda$E78_Fcw2HQRk87kcVGDaZultKJk`(function, `object`)
            else -> SearchViewModelImpl.`$r8$lambda$fG2KfTcoAXLt3gJz8nPosAtH0bE`(function, `object`)
        }
    }
}
