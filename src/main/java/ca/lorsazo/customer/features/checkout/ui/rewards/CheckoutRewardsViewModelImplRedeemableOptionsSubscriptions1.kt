/*
 * A predicate on RewardsCheckoutAvailability that is true only for instances of Available; it
 * checks the type rather than equality, so any Available value passes whatever it contains.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsCheckoutAvailability
import kotlin.jvm.internal.Lambda

internal class CheckoutRewardsViewModelImplRedeemableOptionsSubscriptions1 : Lambda<Boolean>(1), Function1<RewardsCheckoutAvailability, Boolean> {

    override fun invoke(it: RewardsCheckoutAvailability): Boolean {
        return it is RewardsCheckoutAvailability.Available
    }

    companion object {
        @JvmField
        val INSTANCE = CheckoutRewardsViewModelImplRedeemableOptionsSubscriptions1()
    }
}
