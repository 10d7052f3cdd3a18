/*
 * Adapts a Kotlin one-argument function to RxJava's Function. apply forwards each value and the
 * stored function to one of seven static helpers chosen by classId, returning whatever that helper
 * returns.
 */
package ca.lorsazo.customer.core_rx

import ca.lorsazo.customer.features.authentication.ui.login.LoginViewModelImpl
import ca.lorsazo.customer.features.giftcard.ui.GiftCardsViewModelImpl
import ca.lorsazo.customer.features.pnv.ui.PhoneVerificationViewModelImpl
import ca.lorsazo.customer.features.restaurantdetails.ui.TabBarFragment
import ca.lorsazo.customer.features.search.ui.SearchFragment
import ca.lorsazo.customer.services.utilities.CoilPrefetchImage

import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

/**
 * Both constructor values are public, immutable properties, so the same instance always routes
 * through the same helper.
 */
class ObservableExtenstionsLambda21(
    val function: Function1<*, *>,
    val classId: Int,
) : Function<Any, Any> {
    // classId selects which shared lambda body handles the value
    override fun apply(p0: Any): Any = when (classId) {
        // Indices 0 to 5 are listed. Index 6 and every other number, e.g. 20, fall to
        // CoilPrefetchImage.
        0 -> ObservableExtenstionsKt.`$r8$lambda$RXhFo_ClMsrvFwInERUtF5Grrwo`(function, p0)
        1 -> LoginViewModelImpl.`$r8$lambda$BnLiurubwEycwtwXKqpQ_u3LfR0`(function, p0)
        2 -> GiftCardsViewModelImpl.`$r8$lambda$bJDYFo00MViBZOs6Y9mvevmfPrk`(function, p0)
        3 -> PhoneVerificationViewModelImpl.`$r8$lambda$qlmCWq4Rvi3igH_0SIxeAR7vMhc`(function, p0)
        4 -> TabBarFragment.`$r8$lambda$2_iLxXG827Kh_L7zzkHbrMkboGQ`(function, p0)
        5 -> SearchFragment.`$r8$lambda$8APNj22_Jng_BhiHUTsaapf0Aj8`(function, p0)
        else -> CoilPrefetchImage.`$r8$lambda$aPHVN8N2jn7mEJ3Tie9y06RVhbE`(function, p0)
    }
}
