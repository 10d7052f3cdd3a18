/*
 * An RxJava Consumer whose captured value and incoming item are cast to the types the chosen
 * static handler expects, with the id picking among three classes. The captured value must
 * therefore match that id.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.challenges.ui.rewards.RewardsChallengesFragment
import ca.lorsazo.customer.features.checkout.ui.rewards.CheckoutRewardsViewModelImpl

import io.reactivex.functions.Consumer

class OrderTrackerFragmentExternalSyntheticLambda5(obj: Any, i: Int) : Consumer<Any> {
    // Picks the forwarding target of this shared lambda class.
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * For ids 0 and 1 this must be a Function1. For any other id it must be a
     * CheckoutRewardsViewModelImpl, or the cast throws ClassCastException.
     */
    @JvmField
    val `f$0`: Any = obj

    override fun accept(obj: Any) {
        when (`$r8$classId`) {
            // In the final branch the item is also cast to Unit, so emitting a non-Unit value
            // while the id is 2 or higher throws instead of forwarding.
            0 -> OrderTrackerFragment.`$r8$lambda$rHicREA5A_aNjtolpDkXB34ci28`(`f$0` as Function1<*, *>, obj)
            1 -> RewardsChallengesFragment.`$r8$lambda$1zayzJYTOhqfWtWvEaOYgmQxSKs`(`f$0` as Function1<*, *>, obj)
            else -> CheckoutRewardsViewModelImpl.`$r8$lambda$GnPWuGjTnSL_wwbLqIQ_EhZ_k9c`(`f$0` as CheckoutRewardsViewModelImpl, obj as Unit)
        }
    }
}
