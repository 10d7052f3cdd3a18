/*
 * Wraps a Kotlin one-argument function as an RxJava Function, passing each incoming value and the
 * function to one of six static helpers selected by classId.
 */
package ca.lorsazo.customer.core_rx

import ca.lorsazo.customer.features.authentication.ui.login.LoginViewModelImpl
import ca.lorsazo.customer.features.giftcard.ui.GiftCardsViewModelImpl
import ca.lorsazo.customer.features.pnv.ui.PhoneVerificationViewModelImpl
import ca.lorsazo.customer.features.search.ui.SearchFragment
import ca.lorsazo.customer.services.utilities.DeveloperOptionsServiceImpl

import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

class ObservableExtenstionsLambda20(
    val function: Function1<*, *>,
    val classId: Int,
) : Function<Any, Any> {
    // classId selects which shared lambda body handles the value
    override fun apply(p0: Any): Any = when (classId) {
        // If the chosen helper throws, the exception leaves apply as is. Under RxJava operators
        // such as map, it then arrives downstream as an error.
        0 -> ObservableExtenstionsKt.`$r8$lambda$DQ7wGFsu07Ya1OFkCCzDt2cgOQA`(function, p0)
        1 -> LoginViewModelImpl.`$r8$lambda$vpLyDwB_Qwnt_RRUQ98hBUIVf8Y`(function, p0)
        2 -> GiftCardsViewModelImpl.`$r8$lambda$bSUrAieO5_4B06qBn0f6BoBWwP4`(function, p0)
        3 -> PhoneVerificationViewModelImpl.`$r8$lambda$Kw0x8RnMTNtjC_XlHAHPnUK6LWU`(function, p0)
        // classId 4 selects SearchFragment, and 5 or any unlisted value, like -1, selects
        // DeveloperOptionsServiceImpl.
        4 -> SearchFragment.`$r8$lambda$dijYzXH1JlRGXBhD4X1lWjkQ9g4`(function, p0)
        else -> DeveloperOptionsServiceImpl.`$r8$lambda$TMmqyHcR0YB_vkQpxZDT_zJKVv4`(function, p0)
    }
}
