/*
 * Turns each RewardsAvailability into a RewardsVisibilityState by passing it to
 * RewardsVisibilityState.create; it holds no state, so the one shared INSTANCE serves every
 * subscription.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsAvailability
import ca.lorsazo.customer.rewardsold.rewards.ui.RewardsVisibilityState
import kotlin.jvm.internal.Lambda

internal class CheckoutRewardsViewModelImplRewardsVisibilitySubscriptions1 : Lambda<RewardsVisibilityState>(1),
    Function1<RewardsAvailability, RewardsVisibilityState> {

    override fun invoke(it: RewardsAvailability): RewardsVisibilityState {
        return RewardsVisibilityState.create(it)
    }

    companion object {
        @JvmField
        val INSTANCE = CheckoutRewardsViewModelImplRewardsVisibilitySubscriptions1()
    }
}
