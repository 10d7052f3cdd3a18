/*
 * Adapts a Kotlin one-argument function to RxJava's Function. apply sends each value, together
 * with that function, to one of six static helpers chosen by classId and returns the helper's
 * result as is.
 */
package ca.lorsazo.customer.core_rx

import ca.lorsazo.customer.features.authentication.ui.signupemail.SignUpWithEmailViewModelImpl
import ca.lorsazo.customer.features.checkout.ui.meetcourier.MeetWithCourierViewModelImpl
import ca.lorsazo.customer.features.order.ui.history.OrderHistorySearchBarViewModelImpl
import ca.lorsazo.customer.features.profile.ui.ProfileFragment
import ca.lorsazo.customer.features.restaurants.data.MarketingTilesImpl

import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

/**
 * classId is read on every apply call but never changes, so one instance always uses one helper.
 */
class ObservableExtenstionsLambda19(
    val function: Function1<*, *>,
    val classId: Int,
) : Function<Any, Any> {
    // classId selects which shared lambda body handles the value
    override fun apply(p0: Any): Any = when (classId) {
        // Values 0 to 4 pick listed helpers, and 5 and all others go to MarketingTilesImpl.
        0 -> ObservableExtenstionsKt.`$r8$lambda$7y5jJ4mhrnPgw5s6Go8VVt0qX9U`(function, p0)
        1 -> SignUpWithEmailViewModelImpl.`$r8$lambda$6Ngva_qvJMaOT7krjVFlt9kPl6g`(function, p0)
        2 -> MeetWithCourierViewModelImpl.`$r8$lambda$v_xfZsbO_cMw_rnJPaDVS5JZ3iw`(function, p0)
        3 -> OrderHistorySearchBarViewModelImpl.`$r8$lambda$I_gw5Eul2_NlLay3pAUYB9eWOic`(function, p0)
        4 -> ProfileFragment.`$r8$lambda$oaACHouaiFI2JocPIFdUPAT_W2Q`(function, p0)
        else -> MarketingTilesImpl.`$r8$lambda$SpdZiVYa2cS8JJaNrf_ANS2_FYY`(function, p0)
    }
}
