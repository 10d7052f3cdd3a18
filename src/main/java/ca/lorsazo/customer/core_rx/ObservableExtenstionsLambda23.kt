/*
 * Turns a Kotlin one-argument function into an RxJava Predicate. test forwards each value and the
 * function to one of three static helpers picked by classId and returns its Boolean unchanged.
 */
package ca.lorsazo.customer.core_rx

import ca.lorsazo.customer.features.checkout.ui.meetcourier.MeetWithCourierFragment
import ca.lorsazo.customer.features.giftcard.ui.GiftCardsViewModelImpl

import io.reactivex.functions.Predicate

import kotlin.jvm.functions.Function1

class ObservableExtenstionsLambda23(
    val function: Function1<*, *>,
    val classId: Int,
) : Predicate<Any> {
    // classId selects which shared lambda body tests the value
    override fun test(p0: Any): Boolean = when (classId) {
        // classId 2, or any other unmatched value, tests through GiftCardsViewModelImpl.
        0 -> ObservableExtenstionsKt.`$r8$lambda$xINHpdD4MHBDornvMLL9vrf3MDU`(function, p0)
        1 -> MeetWithCourierFragment.`$r8$lambda$PWjGiYsqSWU_PS2a7v0avb7rswY`(function, p0)
        else -> GiftCardsViewModelImpl.`$r8$lambda$RilektgrrNzPBXM7csUEKVlOIf8`(function, p0)
    }
}
