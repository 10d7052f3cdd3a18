/*
 * An RxJava Consumer that sends each item, with the Function1 captured at construction, to a
 * static handler chosen by the id. The targets are OrderTrackerFragment, a rewards view model and
 * a submit screen.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.challenges.ui.rewards.RewardsChallengesInformationViewModelImpl
import ca.lorsazo.customer.features.selfserve.ui.submit.MissingItemsSubmitRequestFragment

import io.reactivex.functions.Consumer

class OrderTrackerFragmentExternalSyntheticLambda15(function1: Function1<*, *>, i: Int) : Consumer<Any> {
    // Picks the forwarding target of this shared lambda class.
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: Function1<*, *> = function1

    override fun accept(obj: Any) {
        // Id 0 routes to OrderTrackerFragment and 1 to RewardsChallengesInformationViewModelImpl;
        // any other id reaches MissingItemsSubmitRequestFragment.
        when (`$r8$classId`) {
            0 -> OrderTrackerFragment.`$r8$lambda$7CqzvmBQbNQ3d4S2hFP42k63lwY`(`f$0`, obj)
            1 -> RewardsChallengesInformationViewModelImpl.`$r8$lambda$YUUgn4ohsDFUX5N4ku_WSRUyvRM`(`f$0`, obj)
            else -> MissingItemsSubmitRequestFragment.`$r8$lambda$XJHyjijni_X_ClmoRaNg4xxGGuU`(`f$0`, obj)
        }
    }
}
