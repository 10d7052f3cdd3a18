/*
 * Ignores the incoming arrow Option and always returns RewardsOptionLevel.NONE, so every emission,
 * whether Some or None, becomes the same level.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import arrow.core.Option
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsOptionLevel
import kotlin.jvm.internal.Lambda

internal class CheckoutRewardsViewModelImplRedeemableSelectionSubscriptionsOptionSelectedByDefault2 : Lambda<RewardsOptionLevel>(1),
    Function1<Option<*>, RewardsOptionLevel> {

    override fun invoke(it: Option<*>): RewardsOptionLevel {
        return RewardsOptionLevel.NONE
    }

    companion object {
        @JvmField
        val INSTANCE = CheckoutRewardsViewModelImplRedeemableSelectionSubscriptionsOptionSelectedByDefault2()
    }
}
