/*
 * Wraps a Kotlin one-argument function as an RxJava Function. Every apply call forwards the value
 * and the function to one of five static helpers, chosen by classId.
 */
package ca.lorsazo.customer.core_rx

import ca.lorsazo.customer.features.authentication.ui.login.LoginViewModelImpl
import ca.lorsazo.customer.features.giftcard.ui.GiftCardsViewModelImpl
import ca.lorsazo.customer.features.pnv.ui.PhoneVerificationViewModelImpl
import ca.lorsazo.customer.services.utilities.ApplicationBehaviourServiceImpl

import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

class ObservableExtenstionsLambda16(
    val function: Function1<*, *>,
    val classId: Int,
) : Function<Any, Any> {
    // classId selects which shared lambda body handles the value
    override fun apply(p0: Any): Any = when (classId) {
        // Adding a numbered branch before else would take that number away from the
        // ApplicationBehaviourServiceImpl helper, changing where instances built with it send
        // their values.
        0 -> ObservableExtenstionsKt.`$r8$lambda$J3upwyilN_wLzvEvfG17bvaxUkk`(function, p0)
        1 -> LoginViewModelImpl.`$r8$lambda$5FQoEdbljbEYHXACuDpEsAOtKFY`(function, p0)
        2 -> GiftCardsViewModelImpl.`$r8$lambda$P_8IcLFTRNpcPtpBHCiDFykJE10`(function, p0)
        3 -> PhoneVerificationViewModelImpl.`$r8$lambda$Vjb801UhVPf1OBG5Zte5OFH7mL4`(function, p0)
        else -> ApplicationBehaviourServiceImpl.`$r8$lambda$NbvVlbh3SM_K45PP0YSK6rzvqck`(function, p0)
    }
}
