/*
 * An RxJava Consumer that casts its captured value and each emitted item to what the handler
 * selected by the id requires, then forwards both. The targets are three classes, and a mismatched
 * type fails at the cast.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.challenges.ui.rewards.RewardsChallengesFragment
import ca.lorsazo.customer.features.checkout.ui.rewards.CheckoutRewardsViewModelImpl

import io.reactivex.functions.Consumer

class OrderTrackerFragmentExternalSyntheticLambda6(obj: Any, i: Int) : Consumer<Any> {
    // Picks the forwarding target of this shared lambda class.
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: Any = obj

    override fun accept(obj: Any) {
        // Ids 0 and 1 expect the captured value to be a Function1. Every other id expects a
        // CheckoutRewardsViewModelImpl and a Unit item, so any other types throw
        // ClassCastException.
        when (`$r8$classId`) {
            0 -> OrderTrackerFragment.`$r8$lambda$cJ0EhLINCKthnhsOwR5BJ0OjZoc`(`f$0` as Function1<*, *>, obj)
            1 -> RewardsChallengesFragment.`$r8$lambda$3RkbuSX6LYdHh_KAMDwK7trf3MI`(`f$0` as Function1<*, *>, obj)
            else -> CheckoutRewardsViewModelImpl.`$r8$lambda$RA0XsXryAVouD9c_U9IoiXXauls`(`f$0` as CheckoutRewardsViewModelImpl, obj as Unit)
        }
    }
}
