/*
 * Adapts a Kotlin one-argument function to RxJava's Predicate, letting one of two static helpers,
 * chosen by classId, decide each value's Boolean.
 */
package ca.lorsazo.customer.core_rx

import ca.lorsazo.customer.features.search.ui.SearchFragment

import io.reactivex.functions.Predicate

import kotlin.jvm.functions.Function1

class ObservableExtenstionsLambda22(
    val function: Function1<*, *>,
    val classId: Int,
) : Predicate<Any> {
    // classId selects which shared lambda body tests the value
    override fun test(p0: Any): Boolean = when (classId) {
        // Any classId other than 0 uses the SearchFragment helper.
        0 -> ObservableExtenstionsKt.`$r8$lambda$DFqLIaM9m_YryWKDaNwTlAeNo_w`(function, p0)
        else -> SearchFragment.`$r8$lambda$MotBZ60_AAdw3pSCiiU0GQ1p7h4`(function, p0)
    }
}
