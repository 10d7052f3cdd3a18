/*
 * Bridges a Kotlin one-argument function into RxJava's Function type. Each apply call forwards the
 * value and the stored function to one of four static helpers chosen by classId.
 */
package ca.lorsazo.customer.core_rx

import ca.lorsazo.customer.features.giftcard.ui.GiftCardsViewModelImpl
import ca.lorsazo.customer.features.pnv.ui.PhoneVerificationViewModelImpl
import ca.lorsazo.customer.services.utilities.ApplicationBehaviourServiceImpl

import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

/**
 * Both properties are immutable, so a given instance takes the same branch for every value it
 * receives.
 */
class ObservableExtenstionsLambda13(
    val function: Function1<*, *>,
    val classId: Int,
) : Function<Any, Any> {
    // classId selects which shared lambda body handles the value
    override fun apply(p0: Any): Any = when (classId) {
        0 -> ObservableExtenstionsKt.`$r8$lambda$LcLY8Xum43EVFPAl0FRLwBGPRvk`(function, p0)
        1 -> GiftCardsViewModelImpl.`$r8$lambda$qtV8jePaEfGSwXrHAI1_DlYKu_s`(function, p0)
        2 -> PhoneVerificationViewModelImpl.`$r8$lambda$f_3_DEYE3EsmjBZjJpF69g5Cjtw`(function, p0)
        else -> ApplicationBehaviourServiceImpl.`$r8$lambda$6_aPAWkLtWGHxUCUswZiKz8fHEM`(function, p0)
    }
}
